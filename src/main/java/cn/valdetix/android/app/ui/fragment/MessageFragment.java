/*
 * Shows the fragment_message layout and nothing more, since both createView and refreshData are
 * empty.
 */
package cn.valdetix.android.app.ui.fragment;

import android.view.View;

import cn.valdetix.android.app.BaseFragment;
import cn.valdetix.android.app.R;

public class MessageFragment extends BaseFragment {
    @Override
    public int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    public void createView(View rootView) {

    }

    @Override
    public void refreshData(View rootView) {

    }
}
