// Stand-in for the RelativePopupWindow library, written from this project's only caller
// (ExampleCardPopup): a PopupWindow placed relative to an anchor view.
package com.labo.kaji.relativepopupwindow;

import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {

    /**
     * Position codes, the same for both axes: 0 centred on the anchor, 1 before it (above / left
     * of), 2 aligned with its start (top / left), 3 aligned with its end (bottom / right), 4 after
     * it (below / right of). x and y then shift the popup.
     */
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y) {
        View content = getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] at = new int[2];
        anchor.getLocationInWindow(at);
        showAtLocation(anchor, Gravity.NO_GRAVITY,
                at[0] + offset(horizPos, anchor.getWidth(), content.getMeasuredWidth()) + x,
                at[1] + offset(vertPos, anchor.getHeight(), content.getMeasuredHeight()) + y);
    }

    private static int offset(int pos, int anchorSize, int size) {
        switch (pos) {
            case 1:
                return -size;
            case 2:
                return 0;
            case 3:
                return anchorSize - size;
            case 4:
                return anchorSize;
            default:
                return (anchorSize - size) / 2;
        }
    }
}
