/*
 * Converts between quarter numbers, calendar ranges and display labels. getQuarter builds the
 * first and last day of a quarter, and getQuarterFromDate reads the year and month from fixed
 * positions of a date string. The label methods convert between "1"-"4" and the strings from
 * getQuarterList.
 */
package com.norvotec.jd831.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 季度计算：季度号 1-4，标签 "第1季度"…"第4季度"
 */
public class QuarterCalculator {

    /**
     * 当前年份某季度的起止时间，键 "year"、"quarter"、"start_date"、"end_date"
     */
    public static Map<String, Object> getQuarter(int quarter) {
        return getQuarter(quarter, Calendar.getInstance().get(Calendar.YEAR));
    }

    public static Map<String, Object> getQuarter(int quarter, int year) {
        // Only quarters 1-4 give real months; quarter 2, for example, gives start month 4 and end
        // month 6.
        int startMonth = (quarter - 1) * 3 + 1;
        int endMonth = quarter * 3;
        Calendar end = Calendar.getInstance();
        // clear drops the current time fields, so the end month's day count comes from year and
        // month alone. Calendar months are 0-based, hence endMonth - 1; for example, Q4 2023 gives
        // 2023-10-01 to 2023-12-31.
        end.clear();
        end.set(year, endMonth - 1, 1);
        int lastDay = end.getActualMaximum(Calendar.DAY_OF_MONTH);

        Map<String, Object> quarterInfo = new HashMap<>();
        quarterInfo.put("year", year);
        quarterInfo.put("quarter", quarter);
        quarterInfo.put("start_date", String.format(Locale.ROOT, "%d-%02d-01", year, startMonth));
        quarterInfo.put("end_date", String.format(Locale.ROOT, "%d-%02d-%02d", year, endMonth, lastDay));
        return quarterInfo;
    }

    /**
     * 日期 yyyy-MM-dd（可带时间）所在季度
     */
    public static Map<String, Object> getQuarterFromDate(String date) {
        // Needs yyyy at positions 0-3 and MM at 5-6. For example, "2024-08-15" gives month 8, so
        // (7 / 3) + 1 = quarter 3; shorter or non-numeric input throws.
        int year = Integer.parseInt(date.substring(0, 4));
        int month = Integer.parseInt(date.substring(5, 7));
        return getQuarter((month - 1) / 3 + 1, year);
    }

    /**
     * 四个季度的标签，按第一到第四季度排列
     */
    public static ArrayList<String> getQuarterList() {
        ArrayList<String> list = new ArrayList<>();
        for (int i = 1; i <= 4; i++) {
            list.add("第" + i + "季度");
        }
        return list;
    }

    /**
     * 季度代码 "1"-"4" 转标签，其它返回 ""
     */
    public static String getJdString(String code) {
        if (TextUtils.isEmpty(code) || !code.trim().matches("[1-4]")) {
            return "";
        }
        return getQuarterList().get(Integer.parseInt(code.trim()) - 1);
    }

    /**
     * 标签转季度代码（标签中的数字），没有数字返回 ""
     */
    public static String getJdCode(String label) {
        if (TextUtils.isEmpty(label)) {
            return "";
        }
        return label.replaceAll("\\D+", "");
    }
}
