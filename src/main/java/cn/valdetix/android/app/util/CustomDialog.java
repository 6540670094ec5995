/*
 * Builds ready-made AlertDialogs.
 */
package cn.valdetix.android.app.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Small dialogs built on AlertDialog.
 */
public class CustomDialog {

    /**
     * confirm gets the edited text and cancel the negative button press.
     */
    public interface ETDialogClickListener {
        void confirm(String text);

        void cancel();
    }

    /**
     * An edit box prefilled with text; the confirm button hands back the edited text.
     */
    public static void showEditDialog(Context context, String text, String title, String confirmText,
                                      final ETDialogClickListener listener) {
        // A new EditText is made per dialog, so nothing carries over between calls.
        final EditText editText = new EditText(context);
        editText.setText(text);
        // Places the cursor after the prefilled text.
        editText.setSelection(editText.getText().length());
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(confirmText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The text is read when the button is pressed, so edits made in the box
                        // are included.
                        listener.confirm(editText.getText().toString());
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the negative button calls cancel; closing the dialog any other way
                        // calls neither method.
                        listener.cancel();
                    }
                })
                .show();
    }
}
