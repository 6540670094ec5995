/*
 * Base RecyclerView adapter holding a list of items, with methods to replace, append, remove and
 * clear them, while subclasses create and bind view holders through two abstract hooks. None of
 * the list methods notify the RecyclerView, so callers must call a notify method afterwards.
 */
package cn.jalsaza.base_libaray.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  protected List<T> mData = new LinkedList<>();
  public OnItemClickListener<T> mOnItemClickListener;

  /**
   * Keeps the given list itself, not a copy, so later appends and removals change the caller's
   * list.
   */
  public void setmDatas(List<T> mDatas) {
    this.mData = mDatas;
  }

  @Override
  public int getItemViewType(int position) {

    // Each position is its own view type, so createMyViewHolder receives the position as viewType
    // and holders are not reused between positions.
    return position;
  }

  protected Context mContext;
  protected LayoutInflater mInflater;

  public BaseRecyclerAdapter(Context context) {
    mContext = context;
    mInflater = LayoutInflater.from(context);
  }

  @Override
  public int getItemCount() {
    return mData.size() > 0 ? mData.size() : 0;
  }

  /**
   * 添加集合数据到底部，用于加载更多
   */
  public void addItemLast(List<T> datas) {
    mData.addAll(datas);
  }

  /**
   * 替换全部数据， 常用于刷新
   */
  public void addItemTop(List<T> datas) {
    mData = datas;
  }


  /**
   * 删除指定数据源
   */
  public void remove(int position) {
    mData.remove(position);
  }

  /**
   * 删除全部数据源
   */
  public void removeAll() {
    mData.clear();
  }

  @Override
  public long getItemId(int position) {
    // The id is the position, so it shifts for every item after one that is removed.
    return position;
  }


  public List<T> getDatas() {
    return mData;
  }


  public void setOnItemClickListener(OnItemClickListener<T> listener) {
    this.mOnItemClickListener = listener;
  }

  public interface OnItemClickListener<T> {

    void onItemClick(View item, T data);

    void onItemLongClick(View item, T data);
  }

  @Override
  public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
    showViewHolder(holder, position);
  }


  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return createMyViewHolder(parent, viewType);
  }

  protected abstract RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType);

  protected abstract void showViewHolder(RecyclerView.ViewHolder holder, int position);
}
