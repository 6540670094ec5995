package cn.jalsaza.base_libaray.util;

import android.content.Context;

/**
 * Holds the placeholder colour for image loading; Glide does the loading itself.
 */
public class ImageLoader {
  private static int placeholderColor;

  public static void init(Context context, int colorResId) {
    placeholderColor = context.getResources().getColor(colorResId);
  }
}
