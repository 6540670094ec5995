// Stand-in for the BaseRecyclerViewAdapterHelper adapter library (2.x, single type parameter),
// written from this project's callers.
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * One row layout bound by convert. Header views come first, each with its own view type; getItem,
 * getData and the click listeners count positions in the data, without the headers.
 */
public abstract class BaseQuickAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    private static final int HEADER_TYPE = -1000;

    private final int layoutResId;
    private final List<View> headers = new ArrayList<>();
    private List<T> data;

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    /**
     * Keeps the caller's list itself, so changes made to it show after a notify.
     */
    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(BaseViewHolder helper, T item);

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setNewData(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        headers.add(header);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headers.size();
    }

    /**
     * View type of the data row at position (data coordinates).
     */
    protected int getDefItemViewType(int position) {
        return 0;
    }

    protected int getLayoutId(int viewType) {
        return layoutResId;
    }

    @Override
    public int getItemCount() {
        return headers.size() + data.size();
    }

    @Override
    public int getItemViewType(int position) {
        int n = headers.size();
        return position < n ? HEADER_TYPE - position : getDefItemViewType(position - n);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = viewType <= HEADER_TYPE ? headers.get(HEADER_TYPE - viewType)
                : LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int n = headers.size();
        if (position >= n) {
            convert(holder, data.get(position - n));
        }
    }
}
