// Stand-in for MNImageBrowser (com.maning.imagebrowserlibrary, not served by any registry here): only the members this app calls.
package com.maning.imagebrowserlibrary;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public interface ImageEngine {
    /** Loads url into imageView; progressView is the page's spinner, customView the page itself. */
    void loadImage(Context context, String url, ImageView imageView, View progressView, View customView);
}
