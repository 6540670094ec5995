/*
 * Multi-type adapter that maps MultipleItem.TEXT and MultipleItem.IMG to two separate layouts.
 * Rows show their layouts exactly as inflated, because convert writes nothing into them.
 */
package cn.valdetix.android.app.ui.adapter;

import android.content.Context;

import cn.valdetix.android.app.R;
import cn.valdetix.android.app.bean.MultipleItem;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

/**
 * 我的item
 */
public class MineItemAdapter extends BaseMultiItemQuickAdapter<MultipleItem> {

    private Context context;

    public MineItemAdapter(List<MultipleItem> data, Context context) {
        super(data);
        this.context=context;
        // addItemType binds each type code to the layout inflated for it, so every item's type
        // must be one of these two codes.
        addItemType(MultipleItem.TEXT, R.layout.fragment_mine_item);
        addItemType(MultipleItem.IMG, R.layout.fragment_mine_item1);
    }

    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            default:
                break;
        }
    }
}
