package com.game.edstudio.santapilot;

import android.content.DialogInterface;

final class StartClosure5 implements android.content.DialogInterface.OnClickListener {
    final Start start;
    
    StartClosure5(Start start) {
        this.start = start;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
