package cn.hutool.core.util;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.norvotec.jd831.ApiHostUtils;
import com.norvotec.jd831.widget.BaseZiDianDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The app's own form helpers under this name (MsgRegActivity calls them): empty-field checks, the
 * workstation's addresses, a formatted date, a dictionary choice shown in its field, the date picker.
 */
public final class c_2 {

    private c_2() {
    }

    /** Whether the field shows no text. */
    public static boolean D(TextView view) {
        return TextUtils.isEmpty(view.getText().toString());
    }

    /** Whether nothing is typed in the field. */
    public static boolean C(EditText view) {
        return TextUtils.isEmpty(view.getText().toString());
    }

    /** The workstation's address of the path. */
    public static String m(StringBuilder sb, String path) {
        return sb.append(ApiHostUtils.getHostUrl()).append(path).toString();
    }

    /** The workstation's address of the path with its query: path, "?query=", the query. */
    public static String n(StringBuilder sb, String path, String key, String query) {
        return sb.append(ApiHostUtils.getHostUrl()).append(path).append(key).append(query).toString();
    }

    public static String l(String pattern, Date date) {
        return new SimpleDateFormat(pattern).format(date);
    }

    /** Shows the dialog's chosen entry in the field and answers its code. */
    public static String h(BaseZiDianDialog dialog, TextView view) {
        view.setText(dialog.getData().getMc());
        return dialog.getData().getDm();
    }

    /** Shows the date picker with the columns of type and the buttons' colours. */
    public static void w(TimePickerBuilder builder, boolean[] type, int cancelColor, int submitColor) {
        builder.setType(type).setCancelColor(cancelColor).setSubmitColor(submitColor).build().show();
    }
}
