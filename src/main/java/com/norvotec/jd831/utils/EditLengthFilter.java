/*
 * Caps an input at max chars. A change that fits passes unchanged; otherwise a toast shows and
 * only as much of the insert as fits is kept, without splitting a surrogate pair.
 */
package com.norvotec.jd831.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

/**
 * 输入长度限制，超出时截断并提示
 */
public class EditLengthFilter implements InputFilter {

    private final int max;
    private final Context context;

    public EditLengthFilter(int max, Context context) {
        this.max = max;
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Room left once the replaced range is removed. For example, max 10 with 8 chars and 2
        // selected for replacement gives keep 4.
        int keep = max - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            return null;
        }
        Toast.makeText(context, "最多只能输入" + max + "个字", Toast.LENGTH_SHORT).show();
        if (keep <= 0) {
            return "";
        }
        keep += start;
        // 不拆开一个由两个 char 组成的字符
        if (Character.isHighSurrogate(source.charAt(keep - 1))) {
            keep--;
            if (keep == start) {
                return "";
            }
        }
        return source.subSequence(start, keep);
    }
}
