package com.vivo.ad.model;

/**
 * Stand-in for vivo's ad SDK: why a splash ad could not be had.
 */
public class AdError {
    private final String errorMsg;

    public AdError(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
