/*
 * Callbacks that AppBar.onClick calls with the clicked view; the left image and text share one
 * method, as do the right image and text.
 */
package cn.valdetix.android.app.view;

import android.view.View;

public interface AppBarClickListener {
    void onClickLeftComponent(View view);

    void onClickRightComponent(View view);

    void onClickLeftRadioBtn(View view);

    void onClickRightRadioBtn(View view);

    void onClickRightComponentTwo(View view);
}
