package io.dcloud;

import android.app.Activity;

/**
 * Stand-in for the DCloud HTML5+ runtime's entry activity, the host that runs the web game.
 * The runtime is not here: this is a plain activity.
 */
public class PandoraEntryActivity extends Activity {
}
