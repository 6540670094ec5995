/*
 * Draws one month as a Sunday-first grid of day numbers and puts a filled circle behind each
 * listed day. selectMonth sets the month, then asks for a new measure and a redraw, because the
 * row count, and so the height, can change. The two list setters only store their lists, so
 * callers follow them with refresh to see the marks. monthShape feeds both onMeasure and onDraw,
 * and the two use the same row formula.
 */
package cn.valdetix.android.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Month grid, Sunday first. Days of the "not to" list get a red circle, days of the "has thing"
 * list an orange one. Shows the current month until selectMonth is called.
 */
public class SelectMonthDateView extends View {
    private static final int NOT_TO_COLOR = Color.parseColor("#f44336");
    private static final int HAS_THING_COLOR = Color.parseColor("#ff9800");
    private int year;
    private int month;//0-based
    private List<Integer> notToDays = new ArrayList<>();
    private List<Integer> hasThingDays = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public SelectMonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * density);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
    }

    public void selectMonth(int year, int month) {
        this.year = year;
        this.month = month;
        requestLayout();
        invalidate();
    }

    public void setNotToDaysList(List<Integer> days) {
        // A null list becomes an empty one, so the contains checks in onDraw never see null.
        notToDays = days == null ? new ArrayList<Integer>() : days;
    }

    public void setDaysHasThingList(List<Integer> days) {
        hasThingDays = days == null ? new ArrayList<Integer>() : days;
    }

    public void refresh() {
        invalidate();
    }

    /** Column of the 1st (0 = Sunday) and the number of days of the shown month. */
    private int[] monthShape() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, 1);
        // DAY_OF_WEEK counts Sunday as 1, so subtracting 1 gives the Sunday-first column, 0 to 6;
        // clear() above drops the time of day so only the set date counts.
        return new int[]{c.get(Calendar.DAY_OF_WEEK) - 1, c.getActualMaximum(Calendar.DAY_OF_MONTH)};
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] shape = monthShape();
        // This is the ceiling of (leading blanks + days) / 7. A month whose 1st is in column 6 and
        // that has 31 days needs (6+31+6)/7 = 6 rows; a 28-day month starting in column 0 needs
        // (0+28+6)/7 = 4.
        int rows = (shape[0] + shape[1] + 6) / 7;
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The width is whatever the parent offers; the preferred height of 40dp per row can be
        // capped or replaced by resolveSize.
        setMeasuredDimension(width, resolveSize((int) (rows * 40 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] shape = monthShape();
        int rows = (shape[0] + shape[1] + 6) / 7;
        float cellW = getWidth() / 7f, cellH = getHeight() / (float) rows;
        float radius = Math.min(cellW, cellH) * 0.4f;
        for (int day = 1; day <= shape[1]; day++) {
            // Cells count from the top-left. With the 1st in column 3, day 5 lands in cell 7,
            // which is column 0 of row 1.
            int cell = shape[0] + day - 1;
            float cx = (cell % 7 + 0.5f) * cellW, cy = (cell / 7 + 0.5f) * cellH;
            // The "not to" list wins when a day is in both lists. 0 means no mark, and neither
            // opaque colour constant can equal it.
            int mark = notToDays.contains(day) ? NOT_TO_COLOR : hasThingDays.contains(day) ? HAS_THING_COLOR : 0;
            if (mark != 0) {
                circlePaint.setColor(mark);
                canvas.drawCircle(cx, cy, radius, circlePaint);
            }
            textPaint.setColor(mark != 0 ? Color.WHITE : Color.DKGRAY);
            // ascent is negative, so subtracting half of ascent plus descent lowers the baseline
            // until the digits are centred on cy.
            canvas.drawText(String.valueOf(day), cx, cy - (textPaint.ascent() + textPaint.descent()) / 2, textPaint);
        }
    }
}
