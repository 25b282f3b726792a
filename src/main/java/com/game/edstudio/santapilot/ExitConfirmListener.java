/*
 * Dialog click listener that finishes the Start activity and then sets SoundManager.state back to
 * 0, the value that field starts with.
 */
package com.game.edstudio.santapilot;

import android.content.DialogInterface;

final class ExitConfirmListener implements android.content.DialogInterface.OnClickListener {
    final Start start;
    
    ExitConfirmListener(Start start) {
        this.start = start;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        start.finish();
        SoundManager.state = 0;
    }
}
