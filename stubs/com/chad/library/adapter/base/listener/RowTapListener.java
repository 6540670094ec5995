// Stand-in for the BaseRecyclerViewAdapterHelper adapter library: the tap detection shared by its
// two click listeners, written from this project's callers.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Watches the RecyclerView's touches without taking them, so rows and their children still get
 * them. A single tap on a data row (not a header) goes to onRowTap with the adapter the
 * RecyclerView has at that moment.
 */
abstract class RowTapListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector detector;

    abstract void onRowTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position,
            MotionEvent e);

    @Override
    public boolean onInterceptTouchEvent(final RecyclerView rv, MotionEvent e) {
        if (detector == null) {
            detector = new GestureDetector(rv.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    tapped(rv, e);
                    return false;
                }
            });
        }
        detector.onTouchEvent(e);
        return false;
    }

    private void tapped(RecyclerView rv, MotionEvent e) {
        View row = rv.findChildViewUnder(e.getX(), e.getY());
        if (row == null || !(rv.getAdapter() instanceof BaseQuickAdapter)) {
            return;
        }
        BaseQuickAdapter adapter = (BaseQuickAdapter) rv.getAdapter();
        BaseViewHolder holder = (BaseViewHolder) rv.getChildViewHolder(row);
        int position = holder.getAdapterPosition() - adapter.getHeaderLayoutCount();
        if (position >= 0) {
            onRowTap(rv, adapter, holder, position, e);
        }
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
