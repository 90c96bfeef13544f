/*
 * Fixes the start-up order of each screen: the platform's onCreate runs first, then the subclass's
 * doInit.
 */
package com.example.app;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the app's screens: onCreate hands over to doInit.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come first, because Activity throws if a subclass's onCreate skips it.
        super.onCreate(savedInstanceState);
        doInit();
    }

    protected abstract void doInit();
}
