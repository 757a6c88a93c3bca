/*
 * Extracts a birth date from an 18- or 15-digit ID number and formats it as yyyy-MM-dd.
 */
package com.norvotec.jd831.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 身份证号工具
 */
public class IDCardUtils {

    /**
     * 从身份证号取出生日期 yyyy-MM-dd：18位取第7-14位，15位取第7-12位（年份补19）。
     * 号码格式不对或日期不存在时返回 ""
     */
    public static String getBirthday(String idCard) {
        if (TextUtils.isEmpty(idCard)) {
            return "";
        }
        String card = idCard.trim();
        String birth;
        if (card.length() == 18 && card.matches("\\d{17}[\\dXx]")) {
            birth = card.substring(6, 14);
        } else if (card.length() == 15 && card.matches("\\d{15}")) {
            // The 15-digit form holds a two-digit year, so 850312 becomes 19850312.
            birth = "19" + card.substring(6, 12);
        } else {
            return "";
        }
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        // Strict parsing rejects dates that don't exist: 19990230 throws, and the method returns
        // an empty string instead of rolling over into March.
        in.setLenient(false);
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(in.parse(birth));
        } catch (ParseException e) {
            return "";
        }
    }
}
