package io.dcloud.application;

import android.app.Application;

/**
 * Stand-in for the DCloud HTML5+ runtime's application. The runtime is not here: this is a plain
 * Application.
 */
public class DCloudApplication extends Application {
}
