/*
 * Centered progress dialog inflated from the progress_dialog layout, using the dialog style unless
 * another theme is given.
 */
package cn.jalsaza.base_libaray.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

import cn.jalsaza.base_libaray.R;

public class ProgressDialog extends Dialog {

    public ProgressDialog(Context context) {
        this(context, R.style.dialog);
    }

    public ProgressDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.progress_dialog);
        getWindow().getAttributes().gravity = Gravity.CENTER;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Losing focus, for example when another window comes on top, dismisses the dialog.
        if (!hasFocus) {
            dismiss();
        }
    }
}
