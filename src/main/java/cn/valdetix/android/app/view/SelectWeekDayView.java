/*
 * Draws a fixed row of seven weekday labels, Sunday first, each centred in one seventh of the
 * width, matching the seven columns of the month grid.
 */
package cn.valdetix.android.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Weekday header, Sunday first, matching the columns of SelectMonthDateView.
 */
public class SelectWeekDayView extends View {
    private static final String[] DAYS = {"日", "一", "二", "三", "四", "五", "六"};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SelectWeekDayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (30 * getResources().getDisplayMetrics().density);
        // The height defaults to 30dp; an exact or at-most spec from the parent overrides or caps
        // it through resolveSize.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 7f;
        // ascent is negative, so this baseline centres the glyphs on the view's middle line.
        float y = getHeight() / 2f - (paint.ascent() + paint.descent()) / 2;
        for (int i = 0; i < DAYS.length; i++) {
            canvas.drawText(DAYS[i], (i + 0.5f) * cellW, y, paint);
        }
    }
}
