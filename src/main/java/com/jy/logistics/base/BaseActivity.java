package com.jy.logistics.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.rxbus.RxBus;
import com.jy.logistics.util.ImageUtils;
import com.jy.logistics.util.myutil.MyLoadingUtils;
import com.vondear.rxtool.RxActivityTool;

/**
 * The part of every screen that has nothing to do with presenters: the activity stack, the
 * loading view, status-bar styles, the back action and the photo-picker helpers.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;

    private final MyLoadingUtils loading = new MyLoadingUtils();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        RxActivityTool.addActivity(this);
    }

    @Override
    protected void onDestroy() {
        loading.dismiss();
        // Every RxBus subscription made with this activity as subscriber ends with it.
        RxBus.getDefault().unregister(this);
        RxActivityTool.getActivityStack().remove(this);
        super.onDestroy();
    }

    public Context getPageContext() {
        return this;
    }

    public void showProgressDialog() {
        loading.show(this);
    }

    public void hideProgressDialog() {
        loading.dismiss();
    }

    /**
     * Content drawn under a transparent status bar (login screen).
     */
    public void setBarStyle() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    /**
     * White status bar with dark icons.
     */
    public void setWhiteBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Back arrow of the title bar. Screens that keep a draft override it and call super.
     */
    public void onBackIv() {
        finish();
    }

    /**
     * Opens the gallery; the picked image comes back in onActivityResult under requestCode.
     */
    public void openPick(int requestCode) {
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), requestCode);
    }

    /**
     * File path of a picked image, or null when it has none.
     */
    public String getPath(Uri uri) {
        return ImageUtils.getPath(uri, this);
    }
}
