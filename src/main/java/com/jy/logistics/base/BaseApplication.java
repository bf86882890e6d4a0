package com.jy.logistics.base;

import android.app.Application;

/**
 * Parent of MyApplication, which does all of the start-up work in its onCreate.
 */
public class BaseApplication extends Application {
}
