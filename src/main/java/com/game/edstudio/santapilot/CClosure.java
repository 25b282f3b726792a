/*
 * Dialog button listener that holds a DialogHolder. Its click handler is empty, so a click runs no
 * code of its own.
 */
package com.game.edstudio.santapilot;

import android.content.DialogInterface;

final class CClosure implements DialogInterface.OnClickListener {
    final DialogHolder holder;
    
    CClosure(DialogHolder dialogHolder) {
        holder = dialogHolder;
    }

    public final void onClick(DialogInterface dialog, int arg1) { 
		  		
    }
}
