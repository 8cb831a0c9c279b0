/*
 * Restricts an edit field to a money amount. Only digits and one decimal point are allowed, with
 * at most two digits after the point, a value no larger than Integer.MAX_VALUE and no insert past
 * position 7. Android calls filter before each edit. Returning an empty string or the replaced
 * slice of the existing text rejects the input; returning that slice plus the new text accepts it.
 */
package com.ui.util;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 类名:CashierInputFilter
 * 描述:输入框金额输入小数
 */

public class CashierInputFilter implements InputFilter {
 
    private static final String POINTER = ".";//小数点
    private static final String ZERO = "0";//0
    private static final int POINTER_LENGTH = 2;//小数位数
    private static final int MAX_VALUE = Integer.MAX_VALUE;//最大值
    //只允许数字和小数点
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
 
    /**
     * i2 and i3 bound the existing text being replaced; for a plain insert they are equal, so the
     * final return is just the new characters.
     */
    @Override
    public CharSequence filter(CharSequence charSequence, int i, int i1,
                               Spanned spanned, int i2, int i3) {
        //新输入的字符
        String sourceText = charSequence.toString();
 
        //已输入的字符
        String destText = spanned.toString();
        //删除字符时不处理
        if (TextUtils.isEmpty(sourceText)){
            return "";
        }
 
        //限制输入长度
        if (i2>7){
            return "";
        }
 
        Matcher matcher = mPattern.matcher(charSequence);
        if (destText.contains(POINTER)){
            if (!matcher.matches()){
                return "";
            } else {
                //判断小数点的数量
                if ((POINTER).equals(charSequence.toString())) {
                    return "";
                }
 
                //判断小数点后只能输入两位
                if ((i3 - destText.indexOf(POINTER)) > POINTER_LENGTH) {
                    return spanned.subSequence(i2, i3);
                }
            }
        }
 
 
        if (!matcher.matches()){
            return "";
        } else {
            //输入的数字不能超过最大值
            if (!POINTER.equals(destText+sourceText) && Double.parseDouble(destText+sourceText) > MAX_VALUE) {
                return spanned.subSequence(i2, i3);
            }
        }
 
        return spanned.subSequence(i2, i3) + sourceText;
    }
}
