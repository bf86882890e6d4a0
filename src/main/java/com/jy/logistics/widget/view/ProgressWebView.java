/*
 * A WebView that lays its own loading UI over the page: a numbered progress bar and a dimmed
 * full-size layer with a spinner, both added as child views in initView. WVChromeClient shows
 * these views and moves the bar forward while progress is below 100, and hides them at 100.
 * WVClient hides them again when the page finishes and sets isFinish. Both clients pass their
 * events on to an optional onWebViewListener. A touch listener keeps horizontal drags in this view
 * by asking the parent not to intercept, and scrollTo pins the content at the origin.
 */
package com.jy.logistics.widget.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.http.SslError;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.GeolocationPermissions;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.jy.logistics.R;

/**
 * 描述:  自定义的浏览器，带加载进度
 */
public class ProgressWebView extends WebView {
    private NumberProgressBar progressbar;
    private LinearLayout linearLayout;
    private Context mContext;
    private onWebViewListener mListener;
    /**
     * Set to true in onPageFinished and never reset to false in this class.
     */
    private boolean isFinish = false;//网页是否加载完成

    public ProgressWebView(Context context) {
        super(context);
        initView(context);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mContext = context;
        setBackgroundColor(Color.parseColor("#FEFFFFFF"));
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A page loaded over https may not load http subresources.
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        // Makes the WebView draw the whole document, not only the part on screen.
        enableSlowWholeDocumentDraw();
        getSettings().setJavaScriptEnabled(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        //加载进度条
        progressbar = new NumberProgressBar(mContext, null);
        // A full-size translucent layer that centres the spinner. It is added before the numbered
        // bar, so it draws beneath it.
        linearLayout=new LinearLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT
        );
        linearLayout.setBackgroundColor(Color.parseColor("#33000000"));
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setLayoutParams(layoutParams);
        ProgressBar progressBar=new ProgressBar(mContext,null);
        progressBar.setIndeterminateDrawable(mContext.getDrawable(R.drawable.loading_img));
        LinearLayout.LayoutParams layoutParams2=new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT
        );
        layoutParams2.gravity=Gravity.CENTER;
        linearLayout.addView(progressBar,layoutParams2);

        addView(linearLayout);
        addView(progressbar);

        getSettings().setUseWideViewPort(true);
        getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        getSettings().setLoadWithOverviewMode(true);//　　缩放至屏幕的大小
        getSettings().setBuiltInZoomControls(false);//　　关闭内置的缩放控件
        getSettings().setDisplayZoomControls(false);//　　去掉缩放按钮
        getSettings().setSupportZoom(false);//　　不支持缩放
        getSettings().setBlockNetworkImage(false);//　　设置网络图像显示
        getSettings().setDatabaseEnabled(true);
        getSettings().setDomStorageEnabled(true);
        getSettings().setGeolocationEnabled(true);
        setVerticalScrollBarEnabled(false);//　　取消垂直滚动条
        setVerticalScrollbarOverlay(false);
        setHorizontalScrollBarEnabled(false);//　　取消水平滚动条
        setHorizontalScrollbarOverlay(false);

        getSettings().setUserAgentString(getSettings().getUserAgentString());

        setWebChromeClient(new WVChromeClient());
        setWebViewClient(new WVClient());


        setOnTouchListener(new OnTouchListener() {
            private float startx, starty;
            private float offsetx, offsety;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // On touch-down the parent may not intercept, so the first move can be
                        // judged before the parent can take the gesture.
                        v.getParent().requestDisallowInterceptTouchEvent(true);
                        startx = event.getX();
                        starty = event.getY();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        offsetx = Math.abs(event.getX() - startx);
                        offsety = Math.abs(event.getY() - starty);
                        // 横向滑动时不让父控件拦截
                        boolean flag = offsetx > offsety;
                        // For example, a move of 30 px across and 10 px down keeps the gesture
                        // here, while 10 across and 30 down hands it back to the parent to scroll.
                        v.getParent().requestDisallowInterceptTouchEvent(flag);
                        break;
                }
                // Returning false still lets the WebView handle the event itself.
                return false;
            }
        });

    }

    @Override
    public void scrollTo(int x, int y) {
        // Any scrollTo call moves to 0,0, whatever its arguments.
        super.scrollTo(0, 0);
    }

    private class WVClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL containing http is loaded in this same view, and anything else, such as a
            // custom scheme, is dropped. Both branches return true, so the system never handles
            // the URL itself.
            if (url.contains("http") || url.contains("https")) {
                view.loadUrl(url);
            } else {
                return true;
            }
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书错误时取消加载
            super.onReceivedSslError(view, handler, error);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Hides the loading UI even if progress never reported 100.
            progressbar.setVisibility(GONE);
            linearLayout.setVisibility(GONE);
            if (mListener != null) {
                mListener.onPageFinish(view);
            }
            isFinish = true;
            super.onPageFinished(view, url);
        }
    }

    private class WVChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 both loading views hide. Any lower value shows them again, so a new load or a
            // redirect brings them back.
            if (newProgress == 100) {
                progressbar.setVisibility(GONE);//加载完网页进度条消失
                linearLayout.setVisibility(GONE);
            } else {
                if (progressbar.getVisibility() == GONE) {
                    progressbar.setVisibility(VISIBLE);
                }
                if (linearLayout.getVisibility()==GONE){
                    linearLayout.setVisibility(VISIBLE);
                }
                progressbar.setProgress(newProgress);
            }
            if (mListener != null) {
                mListener.onProgressChange(view, newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            // Only https origins get a dialog; any other origin is denied at once. The retain flag
            // is false, so the decision is not kept for later requests.
            boolean secureOrigin = origin != null && origin.startsWith("https://");
            if (secureOrigin) {
                new AlertDialog.Builder(mContext)
                        .setMessage(origin + " 请求获取您的位置信息")
                        .setCancelable(false)
                        .setPositiveButton("允许", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, true, false);
                            }
                        })
                        .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                callback.invoke(origin, false, false);
                            }
                        })
                        .show();
            } else {
                callback.invoke(origin, false, false);
            }
            super.onGeolocationPermissionsShowPrompt(origin, callback);
        }
    }

    public void setOnWebViewListener(onWebViewListener mListener) {
        this.mListener = mListener;
    }

    public interface onWebViewListener {
        void onPageFinish(WebView page);

        void onProgressChange(WebView page, int progress);
    }
}
