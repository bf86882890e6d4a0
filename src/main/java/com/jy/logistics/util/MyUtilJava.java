/*
 * Static helpers for Android screens: a countdown that disables a TextView until it ends,
 * comparing and reformatting date strings, rounding to two decimals, checking a mobile number,
 * finishing activities on RxActivityTool's stack, finding a running service, placing a popup and
 * reading a text asset. The methods share no state and need no call order. Each call builds its
 * own formatter or pattern, so no SimpleDateFormat is shared between calls.
 */
package com.jy.logistics.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import com.vondear.rxtool.RxActivityTool;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.regex.Pattern;

import me.jessyan.autosize.AutoSizeConfig;

public class MyUtilJava {

    /**
     * Disables textView for time milliseconds and ticks every i milliseconds. With time 60000 and
     * i 1000 the label counts down in whole seconds; when the timer finishes, the view is enabled
     * again and shows hint.
     */
    public static void countDown(final TextView textView, long time, long i, final String hint) {
        //设置不可点击
        textView.setEnabled(false);
        //开始计时
        new CountDownTimer(time, i) {
            //millisUntilFinished 还剩多长时间
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 59999 ms left shows as 59 S.
                textView.setText("重新获取(" + String.format("%d S", millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                //设置可点击
                textView.setEnabled(true);
                textView.setText(hint);
            }
        }.start();

    }

    /**
     * 比较两个String形式的时间大小
     *
     * @param beginTime   时间1
     * @param compareTime 时间2
     * @param format      格式（如："yyyy-MM-dd"，"yyyyMMdd"，"yyyy.MM.dd"等）
     * @return -1 表示时间2小于时间1，-2表示两个时间相等，1表示时间2大于时间1，
     * 解析失败时返回0
     */
    public static int getTimeCompareSize(String beginTime, String compareTime, String format) {
        // Stays 0 when either string fails to parse, which is the failure code in the contract
        // above.
        int i = 0;
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        Date bt;
        try {
            bt = sdf.parse(beginTime);
            Date ct = sdf.parse(compareTime);
            if (ct.getTime() < bt.getTime()) {
                i = -1;
            } else if (ct.getTime() == bt.getTime()) {
                i = -2;
            } else if (ct.getTime() > bt.getTime()) {
                i = 1;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return i;

    }

    /**
     * 保留两位小数,四舍五入
     */
    public static String getIntPoint(String noHandDouble) {
        // Building the BigDecimal from the string keeps the exact decimal digits, so "2.345"
        // rounds half-up to "2.35" with no binary floating-point error, and "5" becomes "5.00"; a
        // non-numeric string makes the constructor throw NumberFormatException.
        BigDecimal bigDecimal = new BigDecimal(noHandDouble);
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String priceString = df.format(bigDecimal).toString();
        return priceString;

    }


    public static void finishActivity(Class<?> clazz) {
        // A ListIterator lets matching entries be removed during the walk without a
        // ConcurrentModificationException. Every activity whose exact runtime class equals clazz
        // is removed and finished; subclasses do not match.
        for (ListIterator it = RxActivityTool.getActivityStack().listIterator(); it.hasNext(); ) {
            Activity activity = (Activity) it.next();
            if (activity.getClass().equals(clazz)) {
                if (activity != null) {
                    it.remove();
                    activity.finish();
                }
            }
        }
    }

    /**
     * 验证手机格式：1开头，第二位为3-9，共11位数字
     *
     * @param mobile
     * @return 验证手机格式
     */
    public static boolean isMobile(String mobile) {
        // Anchored at both ends: a 1, then a digit from 3 to 9, then nine more digits, 11 digits
        // in all, so a 12-digit string or one starting with 12 fails.
        String reg = "^(1[3456789])[0-9]{9}$";
        return Pattern.compile(reg).matcher(mobile).matches();
    }

    /**
     * Parses sourceTime with srcpattern and reformats it with destpattern; a parse failure returns
     * an empty string instead of throwing.
     */
    public static String time2AnotherTime(String srcpattern, String destpattern, String sourceTime) {
        // srcpattern 原始的日期格式
        SimpleDateFormat sFormat = new SimpleDateFormat(srcpattern);
        Date date;
        try {
            date = sFormat.parse(sourceTime);
            // destpattern 目标日期格式
            return new SimpleDateFormat(destpattern).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String time2AnotherTimeFix(String srcpattern, String destpattern, String sourceTime) {
        // The literal 长期 is returned as is, because parsing it with a date pattern would fail and
        // turn it into an empty string.
        if ("长期".equals(sourceTime)) {
            return "长期";
        }
        // srcpattern 原始的日期格式
        SimpleDateFormat sFormat = new SimpleDateFormat(srcpattern);
        Date date;
        try {
            date = sFormat.parse(sourceTime);
            // destpattern 目标日期格式
            return new SimpleDateFormat(destpattern).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }


    /**
     * 判断服务是否开启
     */
    public static boolean isServiceRunning(Context mContext, String className) {
        boolean isRunning = false;
        if ("".equals(className) || className == null)
            return false;
        ActivityManager activityManager = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        // Only up to 30 running services are returned, so a service past that limit reads as not
        // running; the match compares the full class name exactly.
        List<ActivityManager.RunningServiceInfo> serviceList = activityManager.getRunningServices(30);
        if (!(serviceList.size() > 0)) {
            return false;
        }
        for (int i = 0; i < serviceList.size(); i++) {
            if (serviceList.get(i).service.getClassName().equals(className)) {
                isRunning = true;
                break;
            }
        }
        return isRunning;
    }

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与当前屏幕对齐
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return
     */
    public static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        final int windowPos[] = new int[2];
        final int anchorLoc[] = new int[2];
        // 获取锚点View在屏幕上的左上角坐标位置
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = AutoSizeConfig.getInstance().getScreenHeight();
        final int screenWidth = AutoSizeConfig.getInstance().getScreenWidth();
        // 计算contentView的高宽
        contentView.measure(0, 0);
        // measure(0, 0) gives both axes an unspecified spec, so these are the content's natural
        // size before the popup is shown.
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            // x is the same in both branches and puts the popup's right edge on the screen's right
            // edge.
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

    /**
     * 读取json文件
     * @param fileName
     * @return
     */
    public String getJsonFileFromAssets(Activity activity,String fileName) {
        //将json数据变成字符串
        StringBuilder stringBuilder = new StringBuilder();
        //获取assets资源管理器
        AssetManager assetManager = activity.getAssets();
        //通过管理器打开文件并读取
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
            String line;
            // Lines are appended with no separator, so the result is the file's text joined into
            // one line.
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
            // Clearing the builder on an IOException makes a failed read return an empty string
            // rather than part of the file; try-with-resources has already closed the reader.
            stringBuilder.delete(0, stringBuilder.length());
        }
        return stringBuilder.toString().trim();
    }


}
