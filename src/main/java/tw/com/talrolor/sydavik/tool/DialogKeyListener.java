/*
 * Forwards every key event of a dialog to DialogTool.onBackKeyPressed, whose return value tells
 * the dialog whether the key was consumed.
 */
package tw.com.talrolor.sydavik.tool;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        return DialogTool.onBackKeyPressed(dialogInterface, keyCode, keyEvent);
    }
}
