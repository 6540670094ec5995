/*
 * A SurfaceView with no behaviour of its own; its two constructors let it be built in code or
 * inflated from layout XML.
 */
package cn.valdetix.android.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface the video player renders into.
 */
public class MyVideoView extends SurfaceView {
    public MyVideoView(Context context) {
        super(context);
    }

    public MyVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
