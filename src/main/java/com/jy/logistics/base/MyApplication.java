/*
 * Sets up the app process: it keeps a static handle to itself, configures toasts, screen scaling,
 * map privacy flags and pull-to-refresh defaults, then hands over to BaseApplication and starts
 * push and the X5 web core. Push pre-init and the map privacy flags run on every start, but the
 * formal push init and X5 start only when the stored "agree" flag is true. It also subscribes to
 * LogOutMsg on RxBus, and each such event wipes the stored session, resets AppConstant and returns
 * the user to LoginActivity.
 */
package com.jy.logistics.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.maps.MapsInitializer;
import com.blankj.rxbus.RxBus;
import com.hjq.toast.Toaster;
import com.jy.logistics.R;
import com.jy.logistics.activity.LoginActivity;
import com.jy.logistics.msg.LogOutMsg;
import com.jy.logistics.util.ALCTTool;
import com.jy.logistics.util.toast.EToastUtils;
import com.jy.logistics.util.toast.MyToastStyle;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.commonsdk.UMConfigure;
import com.vondear.rxtool.RxActivityTool;
import com.vondear.rxtool.RxSPTool;
import com.vondear.rxtool.RxTool;

import java.util.List;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.AutoSizeConfig;

public class MyApplication extends BaseApplication {
    /**
     * Assigned at the start of onCreate, so getInstance returns null if it is called before the
     * application object has been created.
     */
    private static MyApplication instance;

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    /**
     * 获取当前进程名
     */
    public static String getCurrentProcessName(Context pContext) {
        // Matches this process's pid against the running process list and returns an empty string
        // when the list is null or empty or no entry matches.
        int pid = android.os.Process.myPid();
        String processName = "";
        ActivityManager manager = (ActivityManager) pContext.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = manager.getRunningAppProcesses();
        if (runningAppProcesses != null && manager.getRunningAppProcesses().size() > 0) {
            for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
                if (process.pid == pid) {
                    processName = process.processName;
                }
            }
        }
        return processName;
    }

    @Override
    public void onCreate() {
        instance = this;
        Toaster.init(this);
        Toaster.setStyle(new MyToastStyle());
        //兼容不同的屏幕尺寸
        AutoSize.initCompatMultiProcess(this);
        // Layouts are scaled by screen width, and the system font scale is ignored, so a user font
        // size change does not alter the adapted sizes.
        AutoSizeConfig.getInstance().setExcludeFontScale(true).setBaseOnWidth(true);
        RxTool.init(this);
        // Map privacy disclosure and consent are reported as granted on every launch, independent
        // of the stored "agree" flag that gates push and X5.
        MapsInitializer.updatePrivacyShow(this, true, true);
        MapsInitializer.updatePrivacyAgree(this, true);
        // Toasts, screen adaptation, RxTool and the map privacy flags are set up before
        // BaseApplication.onCreate runs, while push and X5 start after it.
        super.onCreate();
        initUmengSDK();
        initX5();

        RxBus.getDefault().<LogOutMsg>subscribe(this, new RxBus.Callback<LogOutMsg>() {
            /**
             * 处理事件
             * @param msg 事件
             */
            @Override
            public void onEvent(final LogOutMsg msg) {
                // Taken before finishAllActivity, so this same reference serves as the context for
                // both the ALCT logout and the login navigation.
                Activity activity = RxActivityTool.currentActivity();
                // 清除token信息
                RxSPTool.putString(instance, "userId", "");
                // Keys are overwritten with empty strings rather than removed, so later reads get
                // "" instead of a missing value.
                RxSPTool.putString(instance, "token", "");
                RxSPTool.putString(instance, "encode", "");
                RxSPTool.putString(instance, "appRole", "");
                RxSPTool.putString(instance, "phone", "");
                RxSPTool.putString(instance, "identity", "");
                RxSPTool.putString(instance, "carjson", "");
                RxSPTool.putString(instance, "driverjson", "");
                RxSPTool.putString(instance, "identity", "");
                RxSPTool.putString(instance, "organizeId", "");
                // devicetoken is the push token that PushHelper saves on registration, so after
                // logout a new one is stored only when the next register callback succeeds.
                RxSPTool.putString(instance, "devicetoken", "");

                RxSPTool.putInt(instance, "identityType", 0);

                // 清除内存数据
                AppConstant.Token = "";
                AppConstant.organizeBean = null;

                //退出ALCT
                ALCTTool.logoutLACT(activity);

                // 跳转登录界面
                RxActivityTool.finishAllActivity();
                // Login is started from the captured activity, and the message text is shown as a
                // toast only when it is non-empty.
                RxActivityTool.skipActivityAndFinish(activity, LoginActivity.class);
                if (!TextUtils.isEmpty(msg.getMsg())) {
                    EToastUtils.show(msg.getMsg());
                }
            }
        });

        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    static {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // These creators are registered in a static block, so they are in place when the class
            // loads, before any SmartRefreshLayout asks for a default header or footer. Each
            // header takes its colors from two color resources.
            layout.setPrimaryColorsId(R.color.colorPrimary, R.color.date_picker_text_dark);
            return new ClassicsHeader(context);
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            // Only the footer's icon size is changed, while the header keeps the library look
            // apart from its colors.
            footer.setDrawableSize(20);
            return footer;
        });
    }

    /**
     * 初始化友盟推送组件
     */
    private void initUmengSDK() {
        //设置组件化的Log开关
        UMConfigure.setLogEnabled(true);
        //友盟预初始化
        PushHelper.preInit(this);
        // Formal push init runs on a new background thread and only after the user has agreed.
        // Without consent, only the pre-init above has run.
        if (RxSPTool.getBoolean(MyApplication.this, "agree")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The application context is passed, and PushHelper keeps it inside its
                    // registration callback.
                    PushHelper.init(getApplicationContext());
                }
            }).start();
        }

    }

    private void initX5() {
        // The X5 web core is preloaded under the same consent flag, and both callbacks only log
        // the outcome.
        if (RxSPTool.getBoolean(MyApplication.this, "agree")) {
            //WebView X5内核预初始化
            QbSdk.initX5Environment(MyApplication.this, new QbSdk.PreInitCallback() {
                @Override
                public void onCoreInitFinished() {
                    Log.e("X5X5X5X5X5X5X5X5X5X5X5", "初始化完成");
                }

                @Override
                public void onViewInitFinished(boolean b) {
                    Log.e("X5X5X5X5X5X5X5X5X5X5X5", b + "");
                }
            });
        }
    }
}
