/*
 * Popup that shows a card layout beside an anchor view and, on Lollipop and later, reveals it with
 * a circle spreading from the anchor's center. The constructor sets the content, wrap-content
 * size, focus and outside-touch dismissal, and turns off the window animation so only the reveal
 * runs. showOnAnchor places the window through the parent class and then starts the reveal once
 * the content has been laid out.
 */
package cn.valdetix.android.app.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;

import cn.valdetix.android.app.R;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;

public class ExampleCardPopup extends RelativePopupWindow {

    public ExampleCardPopup( Context context) {
        View popContentView = LayoutInflater.from(context).inflate(R.layout.popup_card, null);
        setContentView(popContentView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A non-null background lets outside touches dismiss the popup on older platform versions;
        // transparent keeps the card's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Zero disables the window's enter and exit animation so it doesn't compete with the
            // circular reveal.
            setAnimationStyle(0);
        }
    }

    @Override
    public void showOnAnchor( @NonNull View anchor, int vertPos, int horizPos, int x, int y) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull View anchor) {
        View contentView = getContentView();
        // Posted so screen positions and sizes are read after the window has laid out its content.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] location = new int[2];
                int[] location2 = new int[2];
                contentView.getLocationOnScreen(location);
                anchor.getLocationOnScreen(location2);

                // Anchor center in the content's coordinates: an anchor at x=300 and 100 wide,
                // with content at x=200, gives 300-200+50=150.
                int centerX = location2[0] - location[0] + anchor.getWidth() / 2;
                int centerY = location2[1] - location[1] + anchor.getHeight() / 2;

                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                // The radius must reach the farthest corner: centerX 150 in a 400-wide view leaves
                // 250 on the far side, and with 100 vertically the radius is hypot(250,100)≈269.
                int maxRippleRadiusX = Math.max(centerX, contentView.getMeasuredWidth() - centerX);
                int maxRippleRadiusY = Math.max(centerY, contentView.getMeasuredHeight() - centerY);
                float maxRippleRadius = (float) Math.hypot(maxRippleRadiusX, maxRippleRadiusY);

                // Starts at radius 0 so the card grows outward from the anchor center over 500 ms.
                Animator animator = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, maxRippleRadius);
                animator.setDuration(500);
                animator.start();
            }
        });
    }
}
