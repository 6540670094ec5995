package cn.valdetix.android.app.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Measures every row, so a RecyclerView nested in a scrolling parent wraps all its content.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context) {
        super(context);
        // Otherwise RecyclerView measures by itself and skips onMeasure below.
        setAutoMeasureEnabled(false);
    }

    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        int widthSize = View.MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight();
        int heightSize = View.MeasureSpec.getSize(heightSpec) - getPaddingTop() - getPaddingBottom();
        int width = 0;
        int height = 0;
        for (int i = 0; i < getItemCount(); i++) {
            int[] size = measureItem(this, recycler, i, widthSize, View.MeasureSpec.getMode(widthSpec),
                    heightSize, View.MeasureSpec.getMode(heightSpec));
            if (getOrientation() == HORIZONTAL) {
                width += size[0];
                height = Math.max(height, size[1]);
            } else {
                width = Math.max(width, size[0]);
                height += size[1];
            }
        }
        setMeasuredDimension(chooseSize(widthSpec, width + getPaddingLeft() + getPaddingRight(), getMinimumWidth()),
                chooseSize(heightSpec, height + getPaddingTop() + getPaddingBottom(), getMinimumHeight()));
    }

    /**
     * Measures the item at position within the given room, and returns its width and height with
     * margins. Along a scrolling direction the item takes the size it wants.
     */
    static int[] measureItem(RecyclerView.LayoutManager lm, RecyclerView.Recycler recycler, int position,
                             int widthSize, int widthMode, int heightSize, int heightMode) {
        View view = recycler.getViewForPosition(position);
        RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
        view.measure(getChildMeasureSpec(widthSize, widthMode, 0, p.width, lm.canScrollHorizontally()),
                getChildMeasureSpec(heightSize, heightMode, 0, p.height, lm.canScrollVertically()));
        int[] size = {view.getMeasuredWidth() + p.leftMargin + p.rightMargin,
                view.getMeasuredHeight() + p.topMargin + p.bottomMargin};
        if (view.getParent() == null) {
            // A row already on screen stays where it is; only a freshly made one goes back.
            recycler.recycleView(view);
        }
        return size;
    }
}
