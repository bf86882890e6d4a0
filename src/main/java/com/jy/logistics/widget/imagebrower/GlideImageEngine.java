/*
 * Supplies the image browser with a Glide loader: each loadImage call builds one bitmap request
 * for the URL and draws it into the given ImageView. The progress view is hidden when the request
 * ends, whether it succeeded or failed. The long-click view is not used here.
 */
package com.jy.logistics.widget.imagebrower;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jy.logistics.R;
import com.maning.imagebrowserlibrary.ImageEngine;

public class GlideImageEngine implements ImageEngine {
    @Override
    public void loadImage(Context context, String url, ImageView imageView, View progressView, View longClickView) {
        // SIZE_ORIGINAL makes Glide decode at the source's full pixel size, not at the view's
        // size. The launcher icon shows while the image loads and again if the load fails.
        RequestOptions requestOptions = new RequestOptions()
                .fitCenter()
                .error(R.mipmap.ic_launcher)
                .placeholder(R.mipmap.ic_launcher)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);

RequestListener<Bitmap> listener = new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                // Returning false lets Glide go on and apply the error drawable to the target;
                // this listener only hides the progress view.
                return false;
            }
            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                progressView.setVisibility(View.GONE);
                return false;
            }
        };

Glide
                .with(context)
                .asBitmap()
                .load(url)
                .apply(requestOptions)
                .listener(listener)
                .into(imageView);
    }
}
