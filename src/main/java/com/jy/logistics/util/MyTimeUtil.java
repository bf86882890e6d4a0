/*
 * Date helpers that return "yyyy-MM-dd"-style strings or Date objects, built from the current time
 * or from an input string. Each call makes a new SimpleDateFormat, using the default locale and
 * time zone. Shifts of days, months and minutes use Calendar arithmetic, and values that overflow
 * roll into the next unit. Weeks start on Monday. Some parse failures are caught and return 0 or
 * an empty string; the others propagate to the caller.
 */
package com.jy.logistics.util;

import android.util.Log;

import com.vondear.rxtool.RxTimeTool;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class MyTimeUtil {
    /**
     * 获取系统当前时间
     */
    public static String getCurDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        String time = format.format(date);
        return time;
    }

    /**
     * 返回30天前的日期
     */
    public static String getDayBeforeMonth() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd");
        String dateBeforeMonth = dft.format(calendar.getTime());
        return dateBeforeMonth;
    }

    /*-1小，-2等于，1大*/
    public static int getTimeCompareSize(String startTime, String endTime, String mode) {
        // Stays 0 when either string fails to parse, which keeps that case apart from -1, -2 and
        // 1. For example, with mode "HH:mm", start "10:00" and end "09:00" returns -1.
        int i = 0;
        SimpleDateFormat dfs = new SimpleDateFormat(mode);
        try {
            Date begin = dfs.parse(startTime);
            Date end = dfs.parse(endTime);
            if (end.getTime() < begin.getTime()) {
                i = -1;
            } else if (end.getTime() == begin.getTime()) {
                i = -2;
            } else if (end.getTime() > begin.getTime()) {
                i = 1;
            }
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        return i;
    }

    public static String getDateYesterdayOrTomorrow(String dateString, int dayNum) {
        return getDateYesterdayOrTomorrow(dateString, dayNum, "yyyy-MM-dd");
    }

    public static String getDateYesterdayOrTomorrow(String dateString, int dayNum, String mode) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(mode);
        Date oldDate = RxTimeTool.string2Date(dateString, simpleDateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(oldDate);
        // Adding days rolls across month and year ends, so dayNum -1 on the 1st of a month gives
        // the last day of the previous month.
        calendar.add(Calendar.DAY_OF_MONTH, dayNum);
        return new SimpleDateFormat(mode).format(calendar.getTime());
    }

    //dayNum=0意思是本月，-1是上一个月，1是下个月
    public static String getDateMonthStart(String dateString, int dayNum) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date oldDate = RxTimeTool.string2Date(dateString, simpleDateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(oldDate);
        // Shifts the month first, then sets the day to 1. A 31st moved into a shorter month is
        // clamped, but the day is reset to 1 anyway, so dayNum -1 always gives the 1st of the
        // previous month.
        calendar.add(Calendar.MONTH, dayNum);
        calendar.set(calendar.DAY_OF_MONTH, 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    //dayNum=0意思是本月，-1是上一个月，1是下个月
    public static String getDateMonthEnd(String dateString, int dayNum) {
        // Unlike getDateMonthStart, the input uses the year-年-month-月 pattern. The parsed date is
        // therefore on day 1 of that month.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        Date oldDate = RxTimeTool.string2Date(dateString, simpleDateFormat);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(oldDate);
        // Moves to the 1st of the month after the target, then steps back one day. For example,
        // dayNum 0 on a February input goes to the 1st of March and returns the 28th or 29th of
        // February.
        calendar.add(Calendar.MONTH, dayNum + 1);
        calendar.set(calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar.getTime());
    }

    /**
     * 获取这周的第一天
     */
    public static Date getFirstDayOfWeek() {
        Calendar c = new GregorianCalendar();
        // The first day of the week is set before DAY_OF_WEEK, so a Sunday resolves to the Monday
        // before it. The time of day is kept from now.
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(new Date());
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        return c.getTime();
    }

    /**
     * 获取这周的最后一天
     */
    public static Date getLastDayOfWeek() {
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(new Date());
        // Calendar.MONDAY is 2, so the field is set to 8, which is outside the normal range of 1
        // to 7. The result depends on the calendar's lenient resolution of that value.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6);
        return c.getTime();
    }

    /**
     * 时间戳转换成日期格式字符串
     */
    public static String stampToDate(String s) {
        String res;
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses s as epoch milliseconds, and throws NumberFormatException for text that is not a
        // number. For example, "0" formats as the epoch start in the device's time zone.
        long lt = new Long(s);
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }

    /**
     * 获取 几分钟后的递增时间
     *
     * @param p 递增时间（分钟）
     */
    public static String getMinuteNext(int p) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        // Setting MINUTE past 59 rolls leniently into the next hour. Minute 50 plus 15 sets 65,
        // which gives minute 05 of the next hour; seconds are kept.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + p);
        return sdf.format(calendar.getTime());
    }

    /**
     * The input must contain the 年, 月 and 日 characters in order. Any parse failure returns an
     * empty string.
     */
    public static String getYMDFromY年M月D日(String chineseDate) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
        try {
            Date date = sdf.parse(chineseDate);
            SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
            return ymdFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String getYMDFromYMD(String pickUpTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        try {
            Log.e("lyd", "输入字符串==" + pickUpTime);
            // The pattern has fixed-width digits without separators, so "20230105"-style input
            // maps to the same date with dashes. A parse failure returns an empty string.
            Date date = sdf.parse(pickUpTime);
            SimpleDateFormat ymdFormat = new SimpleDateFormat("yyyy-MM-dd");
            return ymdFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前日期
     */
    public static String getNowDay() {
        Date date = new Date();//当前日期
        String dateText = new SimpleDateFormat("yyyy-MM-dd").format(date);
        return dateText;
    }

    /**
     * 获取这周的第一天
     */
    public static String getWeekFirstDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(new Date());
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        String dateText = format.format(c.getTime());
        return dateText;
    }

    /**
     * 获取这周的最后一天
     */
    public static String getWeekLastDay() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar c = new GregorianCalendar();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTime(new Date());
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek() + 6);
        String dateText = format.format(c.getTime());
        return dateText;
    }

    /**
     * 获取本月的第一天
     */
    public static String getMonthFirstDay() {
        Calendar c = Calendar.getInstance();
        // The actual minimum day of the month is 1, so this gives the 1st of the current month.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMinimum(Calendar.DAY_OF_MONTH));
        String dateText = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dateText;
    }

    /**
     * 获取本月最后一天
     */
    public static String getMonthLastDay() {
        Calendar c = Calendar.getInstance();
        // The actual maximum depends on the month and on leap years, ranging from 28 to 31.
        c.set(Calendar.DAY_OF_MONTH, c.getActualMaximum(Calendar.DAY_OF_MONTH));
        String dateText = new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
        return dateText;
    }


}
