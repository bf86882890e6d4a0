// Stand-in for RxTool (com.vondear.rxtool, not served by any registry here): only the members this app calls.
package com.vondear.rxtool;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class RxTimeTool {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    /** Returns null when the text does not parse. */
    public static Date string2Date(String time, DateFormat format) {
        try {
            return format.parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /** Current time as "yyyy-MM-dd HH:mm:ss". */
    public static String getCurTimeString() {
        return getCurTimeString(new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    public static String getCurTimeString(DateFormat format) {
        return format.format(new Date());
    }
}
