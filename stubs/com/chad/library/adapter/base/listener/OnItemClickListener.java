// Stand-in for the BaseRecyclerViewAdapterHelper adapter library: row clicks, written from this
// project's callers.
package com.chad.library.adapter.base.listener;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * Add to a RecyclerView; a tap on a data row gives its row view and its position in getData().
 */
public abstract class OnItemClickListener extends RowTapListener {

    public abstract void SimpleOnItemClick(BaseQuickAdapter adapter, View view, int position);

    @Override
    void onRowTap(RecyclerView rv, BaseQuickAdapter adapter, BaseViewHolder holder, int position, MotionEvent e) {
        SimpleOnItemClick(adapter, holder.itemView, position);
    }
}
