/*
 * Checks strings against fixed formats using whole-string matches: ID numbers, mobile numbers,
 * card numbers, licence numbers and password makeup. Each method is static and independent, and
 * the regex-based ones compile their pattern on every call. A null argument throws
 * NullPointerException rather than returning false.
 */
package com.ui.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternUtils {

    /**
     * @param id
     * @return true为身份证合法
     */
    public static boolean personIdValidation(String id) {
        // Four forms pass: 15 digits, 18 digits, or 17 digits followed by a lower or upper case x;
        // 16 digits or a trailing y fail.
        String simpleRegex = "[0-9]{17}x";
        String simpleRegex2 = "[0-9]{15}";
        String simpleRegex3 = "[0-9]{18}";
        String simpleRegex4 = "[0-9]{17}X";
        if (id.matches(simpleRegex) || id.matches(simpleRegex2) || id.matches(simpleRegex3) || id.matches(simpleRegex4)) {
            return true;
        }
        return false;
    }

    /**
     * @param mobile
     * @return true为电话合法
     */
    public static boolean MobileMatcher(String mobile) {
        // A leading 1 and then exactly ten digits, eleven characters in all; matches() needs the
        // whole input, so twelve digits fail.
        String regEx = "[1]\\d{10}";
        // 编译正则表达式
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(mobile);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 银行卡号合法
     *
     * @param cardNo
     * @return
     */
    public static boolean CardNoMatcher(String cardNo) {
        // Only digits, length 12 to 19 inclusive; a space or dash anywhere fails.
        String regEx = "^[0-9]{12,19}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(cardNo);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 营业执照合法
     *
     * @param licnum
     * @return
     */
    public static boolean LicNumMatcher(String licnum) {
        // Only digits, length 10 to 18 inclusive; any letter fails.
        String regEx = "^[0-9]{10,18}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(licnum);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 密码组合是否合法
     *
     * @param psw
     * @return
     */
    public static boolean pswMatcher(String psw) {
        // The two lookaheads reject text made only of digits or only of letters, then 6 to 20
        // ASCII letters or digits must follow: "abc123" passes, "123456" and "abcdef" fail, and a
        // symbol such as "!" fails.
        String regEx = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(psw);
        if (matcher.matches()) {
            return true;
        }
        return false;
    }

    /**
     * 判断字母和数字组合
     *
     * @param password
     * @return
     */
    public static boolean Matcher(String password) {
        // Needs at least one digit and one letter anywhere; other characters are ignored rather
        // than rejected, and Character.isDigit/isLetter also accept non-ASCII digits and letters.
        // An empty string gives false.
        boolean isDigit = false;
        boolean isLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                isDigit = true;
            } else if (Character.isLetter(password.charAt(i))) {
                isLetter = true;
            }
        }
        return isDigit && isLetter;
    }

}
