// Stand-in for the BaseRecyclerViewAdapterHelper adapter library: clicks on a row's children,
// written from this project's callers.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Add to a RecyclerView; a tap inside a shown child whose id the row registered with
 * addOnClickListener gives that child and the row's position in getData(). Other taps do nothing.
 */
public abstract class OnItemChildClickListener extends RowTapListener {

    public abstract void SimpleOnItemChildClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position, MotionEvent e) {
        int[] at = new int[2];
        rv.getLocationOnScreen(at);
        float x = at[0] + e.getX();
        float y = at[1] + e.getY();
        for (int id : holder.getChildClickViewIds()) {
            View child = holder.getView(id);
            if (child == null || !child.isShown()) {
                continue;
            }
            child.getLocationOnScreen(at);
            if (x >= at[0] && x < at[0] + child.getWidth() && y >= at[1] && y < at[1] + child.getHeight()) {
                SimpleOnItemChildClick(adapter, child, position);
                return;
            }
        }
    }
}
