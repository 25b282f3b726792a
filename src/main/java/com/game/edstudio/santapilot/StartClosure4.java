package com.game.edstudio.santapilot;

import java.util.TimerTask;

final class StartClosure4 extends TimerTask {
    final Start start;
    
    StartClosure4(Start start) {
        this.start = start;
    }

    public final void run() {
        start.runOnUiThread(new StartClosure4Runnable(this));
    }
}
