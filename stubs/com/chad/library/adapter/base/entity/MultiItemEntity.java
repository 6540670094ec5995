// Stand-in for the BaseRecyclerViewAdapterHelper adapter library: an item of a multi-layout list,
// written from this project's callers.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
