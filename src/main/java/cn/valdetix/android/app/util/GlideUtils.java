/*
 * Loads a URL into an ImageView with Glide, showing dark gray while loading and a drawable on
 * failure; both methods cache only the final result on disk and bypass memory, so each load reads
 * from disk or network, and the circle variant also applies a caller-given transformation and
 * cross-fades in.
 */
package cn.valdetix.android.app.util;

import android.content.Context;
import android.widget.ImageView;

import cn.valdetix.android.app.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

public class GlideUtils {
    public static void LoadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(android.R.color.darker_gray)
                .error(R.drawable.bq1_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)//缓存优化上数据加载方式
                .skipMemoryCache(true)//告诉glide 此内存中不缓存
                .into(imageView);
    }

    public static void LoadImageCircle(Context context, String url, ImageView imageView, BitmapTransformation trans) {
        Glide.with(context).load(url)
                .placeholder(android.R.color.darker_gray)
                .error(R.drawable.bq_icon)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)//缓存优化上数据加载方式
                .skipMemoryCache(true)//告诉glide 此内存中不缓存
                .transform(trans)
                .crossFade()
                .into(imageView);
    }
}
