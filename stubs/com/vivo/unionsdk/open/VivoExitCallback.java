package com.vivo.unionsdk.open;

/**
 * Stand-in for vivo's game SDK: the answer to its exit dialog.
 */
public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
