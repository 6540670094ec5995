/*
 * Wraps one BjqBean.ListBean together with the view type that getItemType reports to the
 * multi-type adapter.
 */
package cn.valdetix.android.app.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem  implements MultiItemEntity {


    /**
     * TEXT (1) and IMG (2) are the named type values; the constructor does not check that the
     * value given is one of them.
     */
    public static final int TEXT = 1;
    public static final int IMG = 2;

    private int itemType;
    private BjqBean.ListBean listBean;

    /**
     * The item type is fixed once constructed, and only the wrapped bean can be replaced
     * afterwards.
     */
    public MultipleItem(int itemType ,BjqBean.ListBean listBean) {
        this.itemType = itemType;
        this.listBean =listBean;
    }

    public BjqBean.ListBean getListBean() {
        return listBean;
    }

    public void setListBean(BjqBean.ListBean listBean) {
        this.listBean = listBean;
    }



    @Override
    public int getItemType() {
        return itemType;
    }
}
