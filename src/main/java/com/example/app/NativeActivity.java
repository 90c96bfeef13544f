/*
 * Fills the whole screen with the activity_native layout, which holds the privacy text.
 */
package com.example.app;

/**
 * 自建隐私: the app's own privacy page.
 */
public class NativeActivity extends BaseActivity {

    @Override
    protected void doInit() {
        setContentView(R.layout.activity_native);
    }
}
