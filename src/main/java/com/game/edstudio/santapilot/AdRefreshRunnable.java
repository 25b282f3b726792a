/*
 * Reloads the banner ad with the activity's stored request. AdRefreshTask posts it through
 * runOnUiThread, so it runs on the UI thread.
 */
package com.game.edstudio.santapilot;

final class AdRefreshRunnable implements Runnable {
    final AdRefreshTask timerTask;
    
    AdRefreshRunnable(AdRefreshTask timerTask) {
        this.timerTask = timerTask;
    }

    public final void run() {
        System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
        timerTask.start.adView.loadAd(timerTask.start.adRequest);
    }
}
