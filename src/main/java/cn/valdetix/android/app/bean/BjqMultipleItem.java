/*
 * A list item whose getItemType always reports view type 0.
 */
package cn.valdetix.android.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BjqMultipleItem implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }
}
