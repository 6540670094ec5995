package cn.valdetix.android.app.util;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Vertical grid that measures every row, so a RecyclerView nested in a scrolling parent wraps all
 * its rows. Each cell gets an equal share of the width.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int span = getSpanCount();
        int width = View.MeasureSpec.getSize(widthSpec);
        int cellWidth = (width - getPaddingLeft() - getPaddingRight()) / span;
        int height = 0;
        int rowHeight = 0;
        for (int i = 0; i < getItemCount(); i++) {
            int[] size = FullyLinearLayoutManager.measureItem(this, recycler, i, cellWidth, View.MeasureSpec.EXACTLY,
                    0, View.MeasureSpec.UNSPECIFIED);
            rowHeight = Math.max(rowHeight, size[1]);
            if (i % span == span - 1 || i == getItemCount() - 1) {
                height += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(width, chooseSize(heightSpec, height + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }
}
