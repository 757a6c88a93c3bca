/*
 * Static helpers that the app's screens call to format, convert and show values: page counts,
 * fallback strings, days per month, masked ID and phone numbers, joined lists, fixed code/name
 * option lists and code-to-label lookups, rate and time parsing, short URLs and map image
 * addresses. Several methods write straight into Android views (TextView text and colours,
 * ImageView images and visibility) instead of returning a value. The class keeps no state of its
 * own; isHuNan reads a cached value and imgMapUrl reads the app's manifest metadata. Option lists
 * and label lookups share string codes, so a list's codes must match the lookup used to show them
 * later.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannelix.base.XBaseApp;
import com.lannelix.base.utils.XDateUtil;
import com.lannelix.base.utils.XShareCacheUtils;
import com.norvotec.jd831.R;
import com.norvotec.jd831.bean.AreaEntity;
import com.norvotec.jd831.bean.CodeNameEntity;
import com.norvotec.jd831.bean.PlaceUserEntity;
import com.norvotec.jd831.bean.ZiDianEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StrUtils {
    /**
     * Returns how many pages of 20 items are needed to hold sum items, rounding up so a partly
     * filled last page still counts.
     */
    public static int getAllPageCount(int sum) {
        int size = 20;
        int res = 0;
        // Integer ceiling division: 41 gives (41 + 19) / 20 = 3, 40 gives 59 / 20 = 2, and 0 gives
        // 0 pages.
        res = (sum + size - 1) / size;
        return res;
    }

    /**
     * Returns value1 unless it is null or empty, in which case value2 is returned as is, even if
     * it is null too.
     */
    public static String getDev(String value1, String value2) {
        if (!TextUtils.isEmpty(value1)) {
            return value1;
        } else {
            return value2;
        }
    }

    /**
     * Returns the text before the first space, so "abc def" gives "abc"; null or empty input gives
     * "".
     */
    public static String getSplitDev(String value1) {
        if (TextUtils.isEmpty(value1)) {
            return "";
        }
        // A string made only of spaces splits into an empty array, so the length check fails and
        // the input comes back unchanged.
        String[] strArr = value1.split(" ");
        if (strArr.length > 0) {
            // A leading space makes the first token empty; then the whole input, with its leading
            // space, is returned.
            if (!TextUtils.isEmpty(strArr[0])) {
                return strArr[0];
            } else {
                return value1;
            }
        }
        return value1;
    }

    /**
     * 根据年 月 获取对应的月份 天数
     */
    public static int calculateDaysInMonth(int month) {
        // Passes year 0, so February always comes back as 29 days through the year <= 0 branch.
        return calculateDaysInMonth(0, month);
    }

    /**
     * Months are compared as decimal strings against two fixed lists; any value in neither list,
     * including out-of-range numbers, takes the February branch.
     */
    public static int calculateDaysInMonth(int year, int month) {
        int days = 0;

        String[] date_on_month = new String[]{"1", "3", "5", "7", "8", "10", "12"};
        String[] date_on_month_1 = new String[]{"4", "6", "9", "11"};

        List<String> date_on_month_list = Arrays.asList(date_on_month);
        List<String> date_on_month_1_list = Arrays.asList(date_on_month_1);

        if (date_on_month_list.contains(String.valueOf(month))) {
            days = 31;
        } else if (date_on_month_1_list.contains(String.valueOf(month))) {
            days = 30;
        } else {
            if (year <= 0) {
                return 29;
            }
            // Gregorian leap rule: 2000 is divisible by 400 and gives 29, 1900 is divisible by 100
            // but not 400 and gives 28, 2024 gives 29.
            if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
                days = 29;
            } else {
                days = 28;
            }
        }
        return days;
    }

    /**
     * 日期补0 比如5 补为 05  12不补
     */
    public static String fillZero(int value) {
        // Only values below 10 get a prefix, so a negative number such as -3 comes back as "0-3".
        return (value < 10 ? "0" : "") + value;
    }

    /**
     * 获取照片 视频的提示字符串
     */
    public static void getPhotoVideoText(TextView tvContent1, TextView tvContent2) {
        // The explicit null picks the three-argument overload, so tvContent2 gets the video hint,
        // not the general file hint that the two-argument getPhotoVideoText2 writes.
        getPhotoVideoText2(tvContent1, tvContent2, null);
    }

    /**
     * Unlike the overload below, the second view here gets the general attachment hint; null views
     * are skipped. Html.fromHtml turns the font tag into red size limits.
     */
    public static void getPhotoVideoText2(TextView tvContent1, TextView tvContent2) {
        if (tvContent1 != null)
            tvContent1.setText(Html.fromHtml(
                    "上传或拍摄的图片尺寸请确保800*800px以上" +
                            "，文件大小在<font color='#ff0000'>3MB</font>" +
                            "以内，支持png、jpeg格式"
            ));
        if (tvContent2 != null)
            tvContent2.setText(Html.fromHtml(
                    "文件大小请保持在<font color='#ff0000'>20MB</font>" +
                            "以内，支持mp3、rar、z7、zip、doc、pdf、xls、jpg、png、webp、mp4、avi、mov、txt、pptx格式"
            ));
    }

    /**
     * Each non-null view gets its own hint: pictures, videos, then general attachments; a null
     * view is simply left out.
     */
    public static void getPhotoVideoText2(TextView tvContent1, TextView tvContent2, TextView tvContent3) {
        if (tvContent1 != null)
            tvContent1.setText(Html.fromHtml(
                    "上传或拍摄的图片尺寸请确保800*800px以上" +
                            "，文件大小在<font color='#ff0000'>3MB</font>" +
                            "以内，支持png、jpeg格式"
            ));
        if (tvContent2 != null)
            tvContent2.setText(Html.fromHtml(
                    "上传或拍摄的视频请确保文件大小在<font color='#ff0000'>20MB</font>"
                            + "以内，支持mp4、avi、mov格式"
            ));
        if (tvContent3 != null)
            tvContent3.setText(Html.fromHtml(
                    "文件大小请保持在<font color='#ff0000'>20MB</font>" +
                            "以内，支持mp3、rar、z7、zip、doc、pdf、xls、jpg、png、webp、mp4、avi、mov、txt、pptx格式"
            ));

    }

    /**
     * 获取中间位隐藏的身份证号
     */
    public static String hideIdCard(String idCard) {
        String res = "";
        // Matches 18 characters: 4 kept, 10 hidden, 4 kept, where the last character may be a
        // digit or the letter X. The 10 hidden digits become 8 stars, so an 18-character number
        // comes back 16 characters long. Null input throws.
        String A = "(\\d{4})\\d{10}(\\d{3}[\\dXx])";
        String B = "$1********$2";
        // replaceAll masks every matching run in the string; input that does not match comes back
        // unchanged.
        res = idCard.replaceAll(A, B);
        return res;
    }

    /**
     * 获取中间位隐藏的电话号码
     */
    public static String hidePhoneNum(String phoneNum) {
        // Masks the middle four of eleven digits: "12345678901" becomes "123****8901". Every match
        // in the string is replaced, and null input throws.
        String res = "";
        String A = "(\\d{3})\\d{4}(\\d{4})";
        String B = "$1****$2";
        res = phoneNum.replaceAll(A, B);
        return res;
    }

    /**
     * 集合转为逗号拼接的字符串  1,2,3
     */
    public static String listToString(List stringList) {
        StringBuilder sb = new StringBuilder();
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                //遍历集合中的每一个对象并拼接相应内容
                if (i < stringList.size() - 1) {
                    sb.append(stringList.get(i) + ",");
                } else {
                    sb.append(stringList.get(i));
                }
            }
        }
        return sb.toString();
    }

    /**
     * 集合转为字符串  没有分隔符
     */
    public static String listToStringText(List stringList) {
        StringBuilder sb = new StringBuilder();
        if (stringList != null && stringList.size() > 0) {
            for (int i = 0; i < stringList.size(); i++) {
                //遍历集合中的每一个对象并拼接相应内容
                sb.append(stringList.get(i));
            }
        }
        return sb.toString();
    }

    /**
     * Code "0" means yes and "1" means no here, the same as getIsTongZHuText but the opposite of
     * getIsYesNoText.
     */
    public static ArrayList<CodeNameEntity> getYesNoList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("0");
        codeNameEntity1.setName("是");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("1");
        codeNameEntity2.setName("否");
        list.add(codeNameEntity2);
        return list;
    }

    /**
     * Codes start at "1" in this list, unlike the "0"-based yes/no lists.
     */
    public static ArrayList<CodeNameEntity> getIsYiDiList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("1");
        codeNameEntity1.setName("确认在本地");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("2");
        codeNameEntity2.setName("确认在异地");
        list.add(codeNameEntity2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getIsQuanJieList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("1");
        codeNameEntity1.setName("能劝返/接回");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("2");
        codeNameEntity2.setName("不能劝返/接回");
        list.add(codeNameEntity2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getNoDongXiangList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("1");
        codeNameEntity1.setName("脱失脱管");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("2");
        codeNameEntity2.setName("其他");
        list.add(codeNameEntity2);
        return list;
    }


    public static ArrayList<CodeNameEntity> getSheAnTypeList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("1");
        codeNameEntity1.setName("行政案件");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("2");
        codeNameEntity2.setName("刑事案件");
        list.add(codeNameEntity2);

        CodeNameEntity codeNameEntity3 = new CodeNameEntity();
        codeNameEntity3.setCode("3");
        codeNameEntity3.setName("经济案件");
        list.add(codeNameEntity3);

        CodeNameEntity codeNameEntity4 = new CodeNameEntity();
        codeNameEntity4.setCode("4");
        codeNameEntity4.setName("民事案件");
        list.add(codeNameEntity4);
        return list;
    }

    /**
     * Holds a single option; it reuses code "1" and the same label that getNoDongXiangList gives
     * code "1".
     */
    public static ArrayList<CodeNameEntity> getNoXiaoJiaoCaseList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("1");
        codeNameEntity1.setName("脱失脱管");
        list.add(codeNameEntity1);

        return list;
    }

    /**
     * 按风险等级显示标签
     * 1低 2中 3高 4特高
     */
    public static void showPeoFxLvlTag(String fxdj, ImageView imageView) {
        if (fxdj.equals("1")) {
            imageView.setImageResource(R.mipmap.ic_di);
        } else if (fxdj.equals("2")) {
            imageView.setImageResource(R.mipmap.ic_zhong);
        } else if (fxdj.equals("3")) {
            imageView.setImageResource(R.mipmap.ic_gao);
        } else if (fxdj.equals("4")) {
            imageView.setImageResource(R.mipmap.ic_te_gao);
        }
    }

    /**
     * 设置两个人员类型标签
     */
    public static void showPeoTYpe(List<CodeNameEntity> list, TextView tv1, TextView tv2) {
        if (list != null && list.size() > 0) {
            if (!TextUtils.isEmpty(list.get(0).getName())) {
                tv1.setText(list.get(0).getName());
                // The exact label "死亡" gets the grey style; every other label gets the blue style.
                if (list.get(0).getName().equals("死亡")) {
                    tv1.setBackgroundResource(R.drawable.bg_gray_five);
                    tv1.setTextColor(Color.parseColor("#262626"));
                } else {
                    tv1.setBackgroundResource(R.drawable.bg_blue_low_five);
                    tv1.setTextColor(Color.parseColor("#0053E2"));
                }
            } else {
                // Only the text is cleared; the background and colour from an earlier binding stay
                // on the view.
                tv1.setText("");
            }
            // With fewer than two entries, or a null or unnamed second entry, tv2 is emptied so
            // stale text from a reused view does not show.
            if (list.size() > 1) {
                if (list.get(1) != null) {
                    if (!TextUtils.isEmpty(list.get(1).getName())) {
                        tv2.setText(list.get(1).getName());
                        if (list.get(1).getName().equals("死亡")) {
                            tv2.setBackgroundResource(R.drawable.bg_gray_five);
                            tv2.setTextColor(Color.parseColor("#262626"));
                        } else {
                            tv2.setBackgroundResource(R.drawable.bg_blue_low_five);
                            tv2.setTextColor(Color.parseColor("#0053E2"));
                        }
                    } else {
                        tv2.setText("");
                    }
                } else {
                    tv2.setText("");
                }
            } else {
                tv2.setText("");
            }
        }
    }


    public static String getFileType(String pathUrl) {
        // Returns the text after the last dot: "a/b.jpg" gives "jpg"; with no dot, lastIndexOf
        // gives -1 and the whole string is returned.
        return pathUrl.substring(pathUrl.lastIndexOf(".") + 1);
    }

    public static String getFileNme(String pathUrl) {
        // Returns the text after the last slash, so "a/b.jpg" gives "b.jpg"; with no slash the
        // whole string is returned.
        return pathUrl.substring(pathUrl.lastIndexOf("/") + 1);
    }

    /**
     * 获取辖区名称
     */
    public static String getShowAreaListText(List<AreaEntity> list) {
        // Area names are run together with no separator; a null list throws.
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getXzqhmc());
        }

        return sb.toString();
    }

    /**
     * 延期频率列表  一共有12个月上限
     */
    public static ArrayList<String> getYanQiPinLvList() {
        // Builds the strings "1" to "12" in order, twelve entries in all.
        ArrayList<String> list = new ArrayList<>();

        for (int i = 1; i <= 12; i++) {
            list.add("" + i);
        }
        return list;
    }

    /**
     * 任务审批状态
     */
    public static String getRwSpztText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        switch (name) {
            case "0":
                name = "通过";
                break;
            case "1":
                name = "被驳回";
                break;
            case "2":
                name = "审批中";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * 是否代码转化为文字：0是 1否
     */
    public static String getIsTongZHuText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        switch (name) {
            case "0":
                name = "是";
                break;
            case "1":
                name = "否";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * The reverse of getIsTongZHuText: here "1" means yes and "0" means no.
     */
    public static String getIsYesNoText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        switch (name) {
            case "0":
                name = "否";
                break;
            case "1":
                name = "是";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    /**
     * Each of these lookups pairs with the list of the same name below, "0" for the negative label
     * and "1" for the positive.
     */
    public static String getIsQiYongText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        switch (name) {
            case "0":
                name = "不启用";
                break;
            case "1":
                name = "启用";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String getIsXuYaoText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        switch (name) {
            case "0":
                name = "不需要";
                break;
            case "1":
                name = "需要";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static String getIsWanChengText(String name) {
        if (TextUtils.isEmpty(name)) {
            return "";
        }

        switch (name) {
            case "0":
                name = "未完成";
                break;
            case "1":
                name = "已完成";
                break;
            default:
                name = "";
                break;
        }
        return name;
    }

    public static ArrayList<CodeNameEntity> getIsQiYongList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("0");
        codeNameEntity1.setName("不启用");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("1");
        codeNameEntity2.setName("启用");
        list.add(codeNameEntity2);
        return list;
    }

    public static ArrayList<CodeNameEntity> getIsXuYaoList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("0");
        codeNameEntity1.setName("不需要");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("1");
        codeNameEntity2.setName("需要");
        list.add(codeNameEntity2);
        return list;
    }


    public static ArrayList<CodeNameEntity> getIsWanChengList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("0");
        codeNameEntity1.setName("未完成");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("1");
        codeNameEntity2.setName("已完成");
        list.add(codeNameEntity2);
        return list;
    }

    /**
     * Drops everything from the first dot: "12.5" gives "12", ".5" gives "", and null or empty
     * gives "0". It cuts the text and does not round.
     */
    public static String getPoint(String str) {
        if (TextUtils.isEmpty(str)) {
            return "0";
        }

        if (str.contains(".")) {
            return str.substring(0, str.indexOf("."));
        }

        return str;
    }

    /**
     * Same codes and labels as getYesNoList, and matches getIsTongZHuText.
     */
    public static ArrayList<CodeNameEntity> getIsTongZhuList() {
        ArrayList<CodeNameEntity> list = new ArrayList<>();

        CodeNameEntity codeNameEntity1 = new CodeNameEntity();
        codeNameEntity1.setCode("0");
        codeNameEntity1.setName("是");
        list.add(codeNameEntity1);

        CodeNameEntity codeNameEntity2 = new CodeNameEntity();
        codeNameEntity2.setCode("1");
        codeNameEntity2.setName("否");
        list.add(codeNameEntity2);
        return list;
    }

    /**
     * 数据字典转为逗号拼接的字符串  1,2,3
     */
    public static String listToCodeNameText(List<CodeNameEntity> codeNameEntities) {
        StringBuilder sb = new StringBuilder();
        if (codeNameEntities != null && codeNameEntities.size() > 0) {
            for (int i = 0; i < codeNameEntities.size(); i++) {
                //遍历集合中的每一个对象并拼接相应内容
                if (i < codeNameEntities.size() - 1) {
                    sb.append(codeNameEntities.get(i).getName() + ",");
                } else {
                    sb.append(codeNameEntities.get(i).getName());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 数据字典转为逗号拼接的字符串  1,2,3
     */
    public static String listToZiDianText(List<ZiDianEntity> codeNameEntities) {
        StringBuilder sb = new StringBuilder();
        if (codeNameEntities != null && codeNameEntities.size() > 0) {
            for (int i = 0; i < codeNameEntities.size(); i++) {
                //遍历集合中的每一个对象并拼接相应内容
                if (i < codeNameEntities.size() - 1) {
                    // Each entry shows its getMc value, or getBfCxMc when that is empty, through
                    // getDev.
                    sb.append(StrUtils.getDev(codeNameEntities.get(i).getMc(), codeNameEntities.get(i).getBfCxMc()) + ",");
                } else {
                    sb.append(StrUtils.getDev(codeNameEntities.get(i).getMc(), codeNameEntities.get(i).getBfCxMc()));
                }
            }
        }
        return sb.toString();
    }

    /**
     * Joins the getSyrXm values of the entries with commas, in list order; a null or empty list
     * gives "".
     */
    public static String getPlaceUserNameList(List<PlaceUserEntity> placeUserList) {
        StringBuilder sb = new StringBuilder();
        if (placeUserList != null && placeUserList.size() > 0) {
            for (int i = 0; i < placeUserList.size(); i++) {
                //遍历集合中的每一个对象并拼接相应内容
                if (i < placeUserList.size() - 1) {
                    sb.append(placeUserList.get(i).getSyrXm() + ",");
                } else {
                    sb.append(placeUserList.get(i).getSyrXm());
                }
            }
        }
        return sb.toString();
    }

    /**
     * 处理利率 将利率 3.4 转为 3.40  或 3转为3.00
     */
    public static String dealRateStr(String strRate) {
        // Whole numbers just get ".00": "3" gives "3.00". Null input throws.
        if (strRate.indexOf(".") == -1) {
            return strRate + ".00";
        }

        // start_str holds the integer part and the dot, so "3.456" gives "3." and last_str becomes
        // "456".
        String start_str = strRate.substring(0, strRate.indexOf(".") + 1);
        String last_str = strRate.replace(start_str, "");
        //如果小数点之后只有一位数字 就自动补0
        while (last_str.length() < 2) {
            last_str = last_str + "0";
        }
        // Extra digits are cut, not rounded: "3.456" gives "3.45", and "3.4" is padded to "3.40"
        // first.
        String end_str = last_str.substring(0, 2);
        strRate = strRate.substring(0, strRate.indexOf(".")) + "." + end_str;
        return strRate;
    }

    /**
     * 设置审批状态标签
     */
    public static void showSpStatusTag(String status, ImageView tag) {
        // Null, empty and unknown codes all hide the tag with GONE, so it takes no layout space.
        if (!TextUtils.isEmpty(status)) {
            switch (status) {
                case "0":
                    tag.setImageResource(R.mipmap.ic_tong_sh);
                    tag.setVisibility(View.VISIBLE); //通过
                    break;
                case "1":
                    tag.setImageResource(R.mipmap.ic_wei_sh);
                    tag.setVisibility(View.VISIBLE); //未通过
                    break;
                case "2":
                    tag.setImageResource(R.mipmap.ic_dai_sh);
                    tag.setVisibility(View.VISIBLE); //待审核
                    break;
                default:
                    tag.setVisibility(View.GONE);
                    break;
            }
        } else {
            tag.setVisibility(View.GONE);
        }
    }

    /**
     * 获取网络ip
     */
    public static ArrayList<String> getIpTestList() {
        ArrayList<String> list = new ArrayList<>();
        list.add("https://gateway.company.example:30443");
        list.add("https://devgateway.company.example");
        list.add("https://hnjd.company.example/xdrygk");
        list.add("http://192.168.1.5:8080");
        list.add("http://192.168.1.79:8080");
        list.add("http://192.168.1.71:8080");
        return list;
    }

    /**
     * Codes "3", "5" and "6" map to "0", codes "1" and "2" map to "1", and any other code or an
     * empty one gives "".
     */
    public static String getSendMsgType(String matterClassCode_mc) {
        if (TextUtils.isEmpty(matterClassCode_mc)) {
            return "";
        }

        switch (matterClassCode_mc) {
            case "5":
            case "3":
            case "6":
                return "0";
            case "1":
            case "2":
                return "1";

        }

        return "";
    }

    /**
     * Parses the first ten characters as a number, so "1234567890123" gives 1234567890; input
     * shorter than ten characters or not all digits throws.
     */
    public static long getLongTime(String frist_date_time) {
        return Long.parseLong(frist_date_time.substring(0, 10));
    }

    /**
     * 获取服务器时间
     */
    public static long getFwqTime(String fwqTime) {
        // Empty input gives 0; otherwise the text is parsed with the pattern yyyy-MM-dd HH:mm:ss.
        if (TextUtils.isEmpty(fwqTime)) {
            return 0;
        }

        // A 13-digit result is taken as milliseconds and returned as is; any other length is
        // multiplied by 1000.
        if (("" + XDateUtil.getDateByFormat(fwqTime, "yyyy-MM-dd HH:mm:ss").getTime()).length() == 13) {
            return XDateUtil.getDateByFormat(fwqTime, "yyyy-MM-dd HH:mm:ss").getTime();
        } else {
            return XDateUtil.getDateByFormat(fwqTime, "yyyy-MM-dd HH:mm:ss").getTime() * 1000;
        }
    }

    /**
     * 判断是否是json
     */
    public static boolean isJSONValid(String jsonInString) {
        // Only the first character is checked; the text is not parsed, so a JSON array starting
        // with "[" counts as false.
        if (TextUtils.isEmpty(jsonInString) || !jsonInString.startsWith("{")) {
            return false;
        }

        return true;
    }

    /**
     * Unlike getDev, only null falls back; an empty string in obj1 is returned as is.
     */
    public static Object getDevObj(Object obj1, String obj2) {
        if (obj1 != null) {
            return obj1;
        } else {
            return obj2;
        }
    }

    /**
     * 日志用的短地址：去掉协议、主机和查询串，"https://h:8080/a/b?query=x" 得 "/a/b"
     */
    public static String getUrlSub(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        String path = url;
        // Without "://" the input is treated as a path already, and only the query is cut off.
        int scheme = path.indexOf("://");
        if (scheme >= 0) {
            int slash = path.indexOf('/', scheme + 3);
            path = slash >= 0 ? path.substring(slash) : "/";
        }
        int query = path.indexOf('?');
        return query >= 0 ? path.substring(0, query) : path;
    }

    /**
     * 是否湖南的工作站（所选站点地址是湖南禁毒的 hnjd 主机，见 getIpTestList）
     */
    public static boolean isHuNan() {
        // True when the cached "baseApi" string contains "hnjd" anywhere in it.
        return XShareCacheUtils.getInstance().getString("baseApi").contains("hnjd");
    }

    /**
     * 两个数字字符串相加，不是数字的按 0 算："3" + "4" 得 "7"
     */
    public static String add(String value1, String value2) {
        // Uses long arithmetic: "3" and " 4 " give "7" because of the trim, and "a" with "5" gives
        // "5".
        return String.valueOf(toLong(value1) + toLong(value2));
    }

    /**
     * Any parse failure, null included, is caught and read as 0.
     */
    private static long toLong(String value) {
        try {
            return Long.parseLong(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 高德静态地图图片地址，以该经纬度为中心并标点
     */
    public static String imgMapUrl(String lat, String lon) {
        // The static map service expects longitude first, so the pair is joined as lon,lat.
        String location = lon + "," + lat;
        String key = "";
        try {
            Context app = XBaseApp.instance();
            // The map key comes from the app's manifest meta-data; if the lookup fails or the
            // entry is missing, key stays empty and the URL is still built.
            Bundle meta = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (meta != null) {
                key = StrUtils.getDev(meta.getString("com.amap.api.v2.apikey"), "");
            }
        } catch (Exception e) {
            // 没有配置 key
        }
        // The same location is used both as the map centre and as the marker labelled A, at zoom
        // 16 with a 400*200 image.
        return "https://restapi.amap.com/v3/staticmap?location=" + location + "&zoom=16&size=400*200&markers=mid,,A:"
                + location + "&key=" + key;
    }
}
