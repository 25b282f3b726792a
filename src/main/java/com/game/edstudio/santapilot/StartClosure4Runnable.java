package com.game.edstudio.santapilot;

final class StartClosure4Runnable implements Runnable {
    final StartClosure4 timerTask;
    
    StartClosure4Runnable(StartClosure4 timerTask) {
        this.timerTask = timerTask;
    }

    public final void run() {
        System.out.println("AAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAAA");
        timerTask.start.adView.a(timerTask.start.adRequest);
    }
}
