/*
 * Timer task that hands off from the timer thread to the activity's UI thread, where
 * AdRefreshRunnable reloads the ad.
 */
package com.game.edstudio.santapilot;

import java.util.TimerTask;

final class AdRefreshTask extends TimerTask {
    final Start start;
    
    AdRefreshTask(Start start) {
        this.start = start;
    }

    public final void run() {
        start.runOnUiThread(new AdRefreshRunnable(this));
    }
}
