/*
 * Draws an on/off toggle that flips on each click. Its only state is the on flag, which onDraw
 * reads to choose the track colour and which side the knob sits on.
 */
package cn.valdetix.android.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * On/off toggle: a rounded track with a knob, green and knob right when on. A click toggles it.
 */
public class SwitchView extends View {
    private boolean on;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    @Override
    public boolean performClick() {
        // The flag flips before super.performClick, so any click listener runs after the new state
        // is set.
        on = !on;
        invalidate();
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float d = getResources().getDisplayMetrics().density;
        // The preferred size is 50 by 30 dp; an exact or at-most spec from the parent takes over
        // through resolveSize.
        setMeasuredDimension(resolveSize((int) (50 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth(), h = getHeight(), r = h / 2;
        paint.setColor(on ? Color.parseColor("#4cd964") : Color.parseColor("#dddddd"));
        rect.set(0, 0, w, h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob centre sits r from the nearer end. In a view 60px high, r is 30 and the knob is
        // at x = 30 when off or w - 30 when on; radius r - 2 leaves a 2px rim of track showing.
        canvas.drawCircle(on ? w - r : r, r, r - 2, paint);
    }
}
