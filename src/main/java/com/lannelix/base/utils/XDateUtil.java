package com.lannelix.base.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the lists and the chat screens.
 */
public class XDateUtil {
    /** Two chat messages further apart than this get a time label between them. */
    private static final long INTERVAL_LABEL_MILLIS = 5 * 60 * 1000L;

    public static String getCurrentDate(String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date());
    }

    /** The date the text gives in the pattern, or null when it does not parse. */
    public static Date getDateByFormat(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The label shown above a chat message dated cur that follows one dated prev (both
     * "yyyy-MM-dd HH:mm:ss"): "" when they are at most five minutes apart or a date does not
     * parse, else cur's time ("HH:mm" on the same day as now, else "yyyy-MM-dd HH:mm").
     */
    public static String getIntervalTime(String prev, String cur) {
        Date before = getDateByFormat(prev, "yyyy-MM-dd HH:mm:ss");
        Date now = getDateByFormat(cur, "yyyy-MM-dd HH:mm:ss");
        if (before == null || now == null || Math.abs(now.getTime() - before.getTime()) <= INTERVAL_LABEL_MILLIS) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        Calendar day = Calendar.getInstance();
        day.setTime(now);
        boolean sameDay = today.get(Calendar.YEAR) == day.get(Calendar.YEAR)
                && today.get(Calendar.DAY_OF_YEAR) == day.get(Calendar.DAY_OF_YEAR);
        return new SimpleDateFormat(sameDay ? "HH:mm" : "yyyy-MM-dd HH:mm", Locale.CHINA).format(now);
    }

    /** Whole minutes of a count of seconds, two digits ("05"). */
    public static String getMins(long seconds) {
        return String.format(Locale.US, "%02d", seconds / 60);
    }

    /** The seconds left over the whole minutes, two digits ("07"). */
    public static String getSeconds(long seconds) {
        return String.format(Locale.US, "%02d", seconds % 60);
    }
}
