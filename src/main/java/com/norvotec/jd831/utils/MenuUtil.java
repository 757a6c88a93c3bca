package com.norvotec.jd831.utils;

import android.content.Context;

import com.lannelix.base.utils.XIntentUtil;
import com.norvotec.jd831.R;
import com.norvotec.jd831.ui.drug.daiban.CareXuQiuFeedActivity;
import com.norvotec.jd831.ui.drug.leave.DrugLeaveListActivity;
import com.norvotec.jd831.ui.drug.sign.DrugSignListActivity;
import com.norvotec.jd831.ui.drug.tacha.MsgRegActivity;
import com.norvotec.jd831.ui.drug.urine.DrugUrineListActivity;
import com.norvotec.jd831.ui.drug.yidi.YiDiServListActivity;

/**
 * The function centre's codes (MenuEntity.gnbsf, as the server's function configuration gives them):
 * the screen each one opens and its icon.
 */
public class MenuUtil {

    /** Drug tests, sign-ins, leave requests. */
    public static final String JC = "jc", QD = "qd", QJ = "qj";
    /** Requests to change the place of supervision, the base-information form, care needs feedback. */
    public static final String YDGK = "ydgk", XXDJ = "xxdj", XQFK = "xqfk";

    public static void changeActivity(Context context, String gnbsf) {
        if (JC.equals(gnbsf)) {
            XIntentUtil.redirectToNextActivity(context, DrugUrineListActivity.class);
        } else if (QD.equals(gnbsf)) {
            XIntentUtil.redirectToNextActivity(context, DrugSignListActivity.class);
        } else if (QJ.equals(gnbsf)) {
            XIntentUtil.redirectToNextActivity(context, DrugLeaveListActivity.class);
        } else if (YDGK.equals(gnbsf)) {
            XIntentUtil.redirectToNextActivity(context, YiDiServListActivity.class);
        } else if (XXDJ.equals(gnbsf)) {
            XIntentUtil.redirectToNextActivity(context, MsgRegActivity.class);
        } else if (XQFK.equals(gnbsf)) {
            XIntentUtil.redirectToNextActivity(context, CareXuQiuFeedActivity.class);
        }
    }

    /** The function's icon; a code with none gets the to-do icon. */
    public static int getIcon(String gnbsf) {
        if (JC.equals(gnbsf)) {
            return R.mipmap.ic_jiance;
        } else if (QD.equals(gnbsf)) {
            return R.mipmap.ic_sign;
        } else if (QJ.equals(gnbsf)) {
            return R.mipmap.ic_leave;
        } else if (YDGK.equals(gnbsf)) {
            return R.mipmap.ic_chengjie;
        } else if (XXDJ.equals(gnbsf)) {
            return R.mipmap.ic_wenjian;
        } else if (XQFK.equals(gnbsf)) {
            return R.mipmap.ic_care_assist;
        }
        return R.mipmap.ic_daiban;
    }
}
