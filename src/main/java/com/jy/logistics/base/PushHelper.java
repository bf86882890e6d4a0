/*
 * Sets up push messaging in two stages. preInit runs on every launch, and init runs after consent
 * to do the full setup. init loads a local sound clip, configures how notifications are built,
 * registers for a device token and saves it as "devicetoken", mutes the library's own sound, and
 * in the main process registers vendor push channels. A message whose sound field is
 * "focus_line_voice" is rebuilt on a silent channel while the shared MediaPlayer plays the clip,
 * so init must have run before such a notification is built.
 */
package com.jy.logistics.base;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.Log;

import androidx.annotation.RequiresApi;

import com.jy.logistics.R;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.utils.UMUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.vondear.rxtool.RxSPTool;

import org.android.agoo.honor.HonorRegister;
import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class PushHelper {
    public static final String TAG = "push_helper";
    /**
     * Shared by init, which creates it, and toPlayMusic, which plays it, so one clip instance
     * serves every notification.
     */
    private static MediaPlayer mediaPlayer;

    /**
     * 预初始化
     * @param context
     */
    public static void preInit(Context context) {
        // Pre-init takes only the key and channel, while the full init below also needs the secret
        // key.
        UMConfigure.preInit(context, AppConstant.UM_API_KEY, AppConstant.UM_CHANNEL);
    }

    /**
     * 正常初始化
     * @param context
     */
    public static void init(Context context) {
        // Loaded before registration, so the clip is ready by the time getNotification can call
        // toPlayMusic.
        mediaPlayer = MediaPlayer.create(context, R.raw.focus_line_voice);
        //友盟正式初始化
        UMConfigure.init(context, AppConstant.UM_API_KEY, AppConstant.UM_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, AppConstant.UM_SECRET_KEY);

        //获取推送实例
        PushAgent pushAgent = PushAgent.getInstance(context);
        // Sets the package name that push uses to look up app resources.
        pushAgent.setResourcePackageName("com.jy.logistics");

        //推送设置
        pushSetting(context);

        //注册推送服务，每次调用register方法都会回调该接口
        pushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                //注册成功会返回device token
                Log.i(TAG, "deviceToken: " + deviceToken);
                // Saved under devicetoken, the same key that MyApplication clears on logout.
                RxSPTool.putString(context, "devicetoken", deviceToken);
            }
            @Override
            public void onFailure(String s, String s1) {
                // A failure is only logged, and any previously saved token is left in place.
                Log.e(TAG, "register failed! code:" + s + ",desc:" + s1);
            }
        });

        /**
         * 关闭通知声音
         */
        //关闭友盟自带的声音
        PushAgent.getInstance(context).setNotificationPlaySound(0);

        /**
         * 注册设备通道
         */
        if (UMUtils.isMainProgress(context)) {
            // Vendor channels register only in the main process, so other app processes that run
            // init skip them.
            registerDevicePush(context);
        }
    }

    /**
     * 注册设备通道
     * @param context
     */
    private static void registerDevicePush(Context context) {
        //华为
        HuaWeiRegister.register(context.getApplicationContext());
        //小米
        MiPushRegistar.register(context, AppConstant.XIAOMI_ID, AppConstant.XIAOMI_KEY,false);
        //OPPO
         OppoRegister.register(context, AppConstant.OPPO_KEY, AppConstant.OPPO_SECRET);
        //VIVO
        VivoRegister.register(context);
        //荣耀
        HonorRegister.register(context);
    }

    /**
     * 推送设置
     * @param context
     */
    private static void pushSetting(Context context) {
        //获取推送实例
        final PushAgent pushAgent = PushAgent.getInstance(context);
        pushAgent.setDisplayNotificationNumber(0);
        //消息处理
        pushAgent.setMessageHandler(new UmengMessageHandler() {
            // Both message callbacks keep the default handling unchanged.
            @Override
            public void dealWithCustomMessage(Context context, UMessage uMessage) {
                super.dealWithCustomMessage(context, uMessage);
            }

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                //处理通知消息
                super.dealWithNotificationMessage(context, uMessage);
            }

            @Override
            public Notification getNotification(Context context, UMessage uMessage) {
                // Only messages whose sound field is focus_line_voice get a custom notification,
                // and only on Android 8.0 or later. Any other message, or this one on an older
                // version, falls back to the default notification without the local clip.
                if ("focus_line_voice".equals(uMessage.sound)) {
                    //android 8.0以上需要设置通知渠道
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        NotificationChannel defaultChannel = getDefaultModeChannel(context);
                        // The channel id ties the notification to the silent channel created or
                        // reused by getDefaultModeChannel.
                        Notification.Builder builder = new Notification.Builder(context, defaultChannel.getId());
                        builder.setContentTitle(uMessage.title)
                                .setContentText(uMessage.text)
                                .setSmallIcon(R.mipmap.ic_launcher)
                                .setTicker(uMessage.ticker)
                                .setAutoCancel(true);
                        //播放
                        toPlayMusic();
                        // The clip starts while the notification is being built, not when it is
                        // shown or tapped.
                        return builder.build();
                    }

                }
                return super.getNotification(context, uMessage);
            }
        });
        //自定义行为 通知栏点击事件的处理
        pushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            // Click handling is unchanged, because all three overrides call the default behaviour.
            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
            }

            @Override
            public void dismissNotification(Context context, UMessage uMessage) {
                super.dismissNotification(context, uMessage);
            }
        });
    }

    /**
     * 播放声音
     */
    private static void toPlayMusic() {
        // If the clip is still playing, the new request is dropped, so a burst of messages gives
        // one playback rather than restarting it.
        if (mediaPlayer.isPlaying()) {
            return;
        }
        mediaPlayer.start();
    }

    /**
     * android 8.0获取通知渠道
     * @param context
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static NotificationChannel getDefaultModeChannel(Context context) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android fixes a channel's sound once the channel is created, so reusing an existing
        // channel keeps the settings it was first created with.
        NotificationChannel notificationChannel = notificationManager.getNotificationChannel(AppConstant.CHANNEL_ID_STRING);
        // notificationChannel不为空，直接返回
        if (notificationChannel != null) {
            return notificationChannel;
        }
        //如果为空，创建一个通知渠道并返回对象
        notificationChannel = new NotificationChannel(AppConstant.CHANNEL_ID_STRING,
                PushAgent.getInstance(context).getNotificationChannelName(),
                NotificationManager.IMPORTANCE_DEFAULT);
        //设置通知的声音为null
        notificationChannel.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        // 在创建的时候进行注册
        notificationManager.createNotificationChannel(notificationChannel);
        // The new channel has no sound of its own, so for these notifications the only audio is
        // the clip started by toPlayMusic.
        return notificationChannel;
    }
}
