/*
 * Shows and hides one loading dialog per instance. show lazily builds a transparent progress HUD
 * around a spinning icon and displays it, and dismiss hides it while it is showing. Because the
 * HUD is cached in a field, show and dismiss must be called on the same instance to pair up.
 */
package com.jy.logistics.util.myutil;

import android.app.Activity;
import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.blankj.utilcode.util.ColorUtils;
import com.jy.logistics.R;
import com.kaopiz.kprogresshud.KProgressHUD;

/**
 * 自定义全局loading
 */
public class MyLoadingUtils {
    /**
     * Null until the first successful show, then reused for every later show and dismiss.
     */
    public KProgressHUD kProgressHUD;

    public void show(Context context){
        // 如果Activity已经finish，则取消dialog
        // 解决报错：android.view.WindowLeaked
        // Activity.this has leaked WindowManager$LayoutParams
        // KProgressHUD kProgressHUD里面含有window，所以
        // 如果界面finish掉了，就应该把dialog 关闭掉！
        if (context == null || ((Activity) context).isFinishing()) {
            return;
        }
        // Built once, so later calls keep the first context and custom view.
        if (kProgressHUD == null) {
            kProgressHUD = KProgressHUD.create(context)
                    .setBackgroundColor(ColorUtils.getColor(R.color.transparent))
                    .setCustomView(getMyCustomView(context));
        }
        // Repeated show calls while visible do nothing instead of stacking dialogs.
        if (!kProgressHUD.isShowing()){
            kProgressHUD.show();
        }
    }

    public void dismiss(){
        if (kProgressHUD != null && kProgressHUD.isShowing()) {
            kProgressHUD.dismiss();
        }
    }

    private ImageView getMyCustomView(Context context){
        ImageView loadingImg = new ImageView(context);
        loadingImg.setImageResource(R.mipmap.icon_loading_new);
        // Pivots at 0.5 of the view's own width and height spin the icon about its centre, one
        // turn per 1500 ms, forever.
        Animation rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f,RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(1500); //设置动画持续时间
        rotateAnimation.setRepeatCount(Animation.INFINITE); // 设置重复次数
        loadingImg.startAnimation(rotateAnimation);
        return loadingImg;
    }
}
