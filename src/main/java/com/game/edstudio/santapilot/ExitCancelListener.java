/*
 * Dialog click listener that holds the Start activity. Its handler is empty, so choosing it leaves
 * the activity running.
 */
package com.game.edstudio.santapilot;

import android.content.DialogInterface;

final class ExitCancelListener implements android.content.DialogInterface.OnClickListener {
    final Start start;
    
    ExitCancelListener(Start start) {
        this.start = start;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
    }
}
