/*
 * Loads remote images into ImageViews through Glide, either cropped to a circle or center-cropped
 * with rounded corners, each request bound to the given context's lifecycle.
 */
package com.jy.logistics.util.myutil;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class MyGlideUtils {

    /**
     * 加载圆形图片
     */
    public static void loadCircleImg(Context context, String url, ImageView img) {
        Glide.with(context)
                .load(url)
                .transform(new CircleCrop())
                .into(img);
    }

    /**
     * 加载圆角图片
     */
    public static void loadRoundImg(Context context, String url, int radius, ImageView img) {
        // Transforms run in order, so the image first fills the view by center-cropping and only
        // then gets corners of radius pixels; reversed, the crop would cut the rounding away.
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(img);
    }
}
