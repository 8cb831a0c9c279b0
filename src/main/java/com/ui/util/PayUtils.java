/*
 * Gathers static helpers that validate and reformat amounts, strip trailing zeros, mask and group
 * card, ID, phone and name strings, build random and UUID strings, format dates and relative-time
 * labels, label distances and read assets. Several feed each other: getDistance and getDistance2
 * truncate through formatAmount(String,int) and round, then trim with getNoZeroValue;
 * formatAmountFTY goes through formatAmount(String,String) into calculateProfit, which finds the
 * dot with firstIndexOf; the card formatters mask with maskCard or maskCard2 and fillChar before
 * inserting spaces. Only static final constants are held, so calls need no order.
 */
package com.ui.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PayUtils {

    /**
     * 判断金额格式是否正确
     *
     * @param amount
     * @return
     */
    public static Boolean getPriceFormmat(String amount) {
        // Only the dots are checked: a trailing dot or more than one dot fails, anything else
        // passes; "12.5" passes, while "1.2.3" splits into three parts and fails.
        if (amount.endsWith(".")) {
            return false;
        } else if ((amount.split("\\.")).length > 2) {
            return false;
        } else {
            return true;
        }
    }

    public static String getNoZeroValue(String value) {
        // oldlen is taken after trimming, so the substring cuts count from the trimmed end.
        String retval = value.trim();
        int oldlen = retval.length();
        // Whole-zero fractions lose their dot too: "3.0" and "3.00" both become "3".
        if (retval.endsWith(".0")) {
            retval = retval.substring(0, oldlen - 2);
        } else if (retval.endsWith(".00")) {
            retval = retval.substring(0, oldlen - 3);
        } else if (retval.endsWith(".000")) {
            retval = retval.substring(0, oldlen - 4);
        } else if (retval.endsWith(".0000")) {
            retval = retval.substring(0, oldlen - 5);
        } else {
            // Other values lose up to four trailing zeros, but only when a dot is present, so
            // "2.50" becomes "2.5" while "100" stays "100".
            if (firstIndexOf(retval, ".") != -1) {
                if (retval.endsWith("0000")) {
                    retval = retval.substring(0, oldlen - 4);
                } else if (retval.endsWith("000")) {
                    retval = retval.substring(0, oldlen - 3);
                } else if (retval.endsWith("00")) {
                    retval = retval.substring(0, oldlen - 2);
                } else if (retval.endsWith("0")) {
                    retval = retval.substring(0, oldlen - 1);
                }
            }

        }
        return retval;
    }




    /**
     * 加一
     *
     * @param batchno
     * @return
     */
    public static String adderIncrease(String batchno) {
        // Empty text gives ""; other non-numeric text throws NumberFormatException from
        // BigDecimal.
        if (batchno.length() == 0) return "";
        BigDecimal old = new BigDecimal(batchno);
        BigDecimal pnew = old.add(new BigDecimal(1));
        DecimalFormat alphabetFormat2 = new DecimalFormat();
        // The pattern, read with the default locale's symbols, pads to at least six integer digits
        // without capping them: "000041" gives "000042", "999999" gives "1000000".
        alphabetFormat2.applyLocalizedPattern("000000");
        return alphabetFormat2.format(pnew);
    }

    /**
     * UUID
     *
     * @return
     */
    public static String getUUID() {
        String s = UUID.randomUUID().toString();
        // Cuts the four hyphens out of the 36-character canonical UUID, leaving 32 hex characters.
        return s.substring(0, 8) + s.substring(9, 13) + s.substring(14, 18) + s.substring(19, 23) + s.substring(24);
    }

    public static String encryptPwd(String pwd, String phoneNo) {
        // The password comes first, then the phone number, and the joined text goes through
        // MD5Utils.encrypt three times. If a call throws, s keeps the result of the last step that
        // succeeded, which can be the unhashed joined text.
        String s = pwd + phoneNo;
        try {
            s = MD5Utils.encrypt(s);
            s = MD5Utils.encrypt(s);
            s = MD5Utils.encrypt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }

    public static String formatDate(String date, String fromS, String toS) {
        String result = date;
        try {
            // Any failure, such as unparseable text, a bad pattern or null, is swallowed and the
            // input comes back unchanged; both formats use the default locale.
            Date d = new SimpleDateFormat(fromS).parse(date);
            SimpleDateFormat format = new SimpleDateFormat(toS);
            result = format.format(d);
        } catch (Exception e) {
        }
        return result;
    }

    public static String formatDate(String date) {
        // Turns a compact 14-digit timestamp into the dashed and coloned form, or returns the
        // input if it does not parse.
        return formatDate(date, "yyyyMMddHHmmss", "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Date date, String toS) {
        return new SimpleDateFormat(toS).format(date);
    }


    public static String formatAmount(String s, int num) {
        // Truncates toward zero to two decimals: "3.149" gives "3.14", "-1.239" gives "-1.23";
        // unparseable text gives null.
        return round(s, 2, BigDecimal.ROUND_DOWN);
    }

    /**
     * 获取距離信息
     *
     * @param distance 距離（m）
     * @return
     */
    public static String getDistance(String distance) {
        // Input is in metres; empty or null gives a bare "0" with no unit, and non-numeric text
        // throws NumberFormatException.
        if (TextUtils.isEmpty(distance)) {
            return "0";
        }

        double d = Double.parseDouble(distance);

        // "800" becomes "800.0", truncates to "800.00" and trims to "800m"; "1500" becomes 1.5,
        // then "1.50", then "1.5km".
        if (d < 1000) {
            return getNoZeroValue(formatAmount("" + d, 2)) + "m";
        } else {
            return getNoZeroValue(formatAmount("" + d / 1000, 2)) + "km";
        }

    }

    /**
     * 获取距離信息
     *
     * @param distance 距離（km）
     * @return
     */
    public static String getDistance2(String distance) {
        if (TextUtils.isEmpty(distance)) {
            return "0";
        }

        // Input is in kilometres; empty or null gives "0".
        double d = Double.parseDouble(distance);

        // Below one kilometre the value is shown in metres: "0.25" gives 250.0, "250.00", then
        // "250m"; "2.345" truncates to "2.34km".
        if (d < 1.0d) {
            return getNoZeroValue(formatAmount("" + d * 1000, 2)) + "m";
        } else {
            return getNoZeroValue(formatAmount("" + d, 2)) + "km";
        }

    }

    /*
     * 保留指定位数数值 BigDecimal.ROUND_DOWN 小数点舍弃运算(接近0的一方) 1.05->1.0
     * BigDecimal.ROUND_HALF_UP 四舍五入 1.05 -> 1.1
     */
    public static String round(String d, int scale, int type) {
        try {
            // This exception is caught by the same try, so a negative scale, like unparseable d,
            // ends as a null return rather than a thrown exception.
            if (scale < 0) {
                throw new IllegalArgumentException("The scale must be a positive integer or zero");
            }
            BigDecimal b = new BigDecimal(d);
            // type is one of the BigDecimal.ROUND_* modes; toString keeps exactly scale decimals,
            // so round("2.5", 2, ROUND_DOWN) is "2.50".
            return b.setScale(scale, type).toString();
        } catch (Exception e) {
            return null;
        }

    }

    /**
     * 随机指定值
     *
     * @param length 生产长度
     * @return
     */
    public static String getRandomNumber(int length) {
        Random random = new Random();
        String str = "";

        // Each position is an independent digit 0 to 9, so leading zeros occur; a length of zero
        // or less gives "".
        for (int i = 0; i < length; i++) {
            str += String.valueOf(random.nextInt(10));
        }

        return str;
    }

    /**
     * 随机指定范围内N个字符
     *
     * @param length
     * @return
     */
    public static String getStringRandom(int length) {
        Random random = new Random();
        String str = "";
        for (int i = 0; i < length; i++) {
            // Letter or digit with even odds per position; 65 and 97 are the code points of 'A'
            // and 'a', so a letter is 26 steps from either start.
            String charOrNum = random.nextInt(2) % 2 == 0 ? "char" : "num";
            if ("char".equalsIgnoreCase(charOrNum)) {
                int choice = random.nextInt(2) % 2 == 0 ? 65 : 97; // 取得大写字母还是小写字母
                str += (char) (choice + random.nextInt(26));
            } else if ("num".equalsIgnoreCase(charOrNum)) {
                str += String.valueOf(random.nextInt(10));
            }
        }
        return str;
    }


    public static String showTime(Date date, String simpleDateFormat) {
        String time2;
        if (date == null) {
            return "";
        }
        // An empty or null pattern falls back to month-day hour:minute in the default locale.
        SimpleDateFormat format = new SimpleDateFormat(TextUtils.isEmpty(simpleDateFormat) ? "MM-dd HH:mm" : simpleDateFormat);
        time2 = format.format(date).toString();
        return time2;
    }

    public static String maskCard(String cardNo) {
        int l = cardNo.length();
        // Longer than ten characters keeps the first six and last four and stars the middle, so 16
        // digits become 6 digits, 6 stars and 4 digits; ten or fewer come back unchanged.
        return l > 10 ? cardNo.substring(0, 6) + fillChar('*', l - 10) + cardNo.substring(l - 4, l) : cardNo;
    }

    public static String maskCard2(String cardNo) {
        int l = cardNo.length();
        // Longer than ten characters keeps only the last four, so 16 digits become 12 stars and 4
        // digits.
        return l > 10 ? fillChar('*', l - 4) + cardNo.substring(l - 4, l) : cardNo;
    }

    /**
     * @param cardNo 卡号
     * @return 格式化后的卡号
     */
    public static String formatMaskCardNo(String cardNo) {
        String maskCard = maskCard(cardNo);
        StringBuffer sb = new StringBuffer();
        sb.append(maskCard);
        // The buffer grows as spaces go in; inserting at i whenever i+1 is a multiple of 5 puts
        // spaces at indexes 4, 9, 14 and so on, giving groups of four with no trailing space:
        // "123456******7890" becomes "1234 56** **** 7890".
        for (int i = 0; i < sb.length(); i++) {
            if ((i + 1) % 5 == 0) {
                sb.insert(i, ' ');
            }

        }

        return sb.toString();
    }

    /**
     * @param cardNo 卡号
     * @return 格式化后的卡号
     */
    public static String formatMaskCardNo2(String cardNo) {
        String maskCard = maskCard2(cardNo);
        StringBuffer sb = new StringBuffer();
        sb.append(maskCard);
        // Same grouping over the maskCard2 form, so 16 digits become "**** **** **** 7890".
        for (int i = 0; i < sb.length(); i++) {
            if ((i + 1) % 5 == 0) {
                sb.insert(i, ' ');
            }

        }

        return sb.toString();
    }

    public static String formatCardNo(String cardNo) {
        StringBuffer sb = new StringBuffer();
        sb.append(cardNo);
        // Same grouping without masking: "123456789012" becomes "1234 5678 9012".
        for (int i = 0; i < sb.length(); i++) {
            if ((i + 1) % 5 == 0) {
                sb.insert(i, ' ');
            }

        }

        return sb.toString();
    }


    public static CharSequence formatMaskIdentityNo(String identityNo) {
        // Uses the card rule, so an 18-character number keeps its first six and last four around
        // eight stars.
        return maskCard(identityNo);
    }


    public static String formatPhoneNumber(String phoneNumber) {
        // Splits 3-4-rest: "12345678901" becomes "123 4567 8901"; four to seven characters get one
        // space after the third; three or fewer are unchanged.
        if (phoneNumber.length() > 7) {
            return phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3, 7) + " " + phoneNumber.substring(7);
        } else if (phoneNumber.length() > 3) {
            return phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3);
        } else {
            return phoneNumber;
        }
    }

    public static String formatMaskPhoneNumber(String phoneNumber) {
        // From seven characters on, the first three, " **** " and everything from index 7 are
        // joined, so "12345678901" becomes "123 **** 8901"; characters 3 to 6 are dropped.
        if (phoneNumber.length() >= 7) {
            return phoneNumber.substring(0, 3) + " **** " + phoneNumber.substring(7);
        } else if (phoneNumber.length() >= 3) {
            return phoneNumber.substring(0, 3) + " " + phoneNumber.substring(3);
        } else {
            return phoneNumber;
        }
    }

    public static CharSequence formatMaskName(String name) {
        // Two characters star the first, three star the middle, and longer names keep only the
        // first and last, so "abcde" becomes "a***e"; zero or one character comes back unchanged.
        if (name.length() == 2) {
            return "*" + name.substring(1);
        } else if (name.length() == 3) {
            return name.substring(0, 1) + "*" + name.substring(2);
        } else if (name.length() > 3) {
            return name.substring(0, 1) + fillChar('*', name.length() - 2) + name.substring(name.length() - 1);
        }
        return name;
    }

    /**
     * A count of zero or less gives "".
     */
    public static String fillChar(char c, int count) {
        String ret = "";
        for (int i = 0; i < count; i++) {
            ret += c;
        }
        return ret;
    }

    public static String formatAmountFTY(String amountf) {
        BigDecimal amount = new BigDecimal(amountf);
        // Dividing by 100 always terminates, so no rounding mode is needed; calculateProfit then
        // truncates to two decimals, so "12345" gives "123.45".
        BigDecimal div = amount.divide(new BigDecimal("100"));
        return formatAmount(div.toString(), null);
    }

    public static String formatAmountYTF(String amounty) {
        BigDecimal amount = new BigDecimal(amounty);
        BigDecimal multi = amount.multiply(new BigDecimal("100"));

        // Multiplies by 100 and rounds half up to a whole number: "12.345" gives "1235", "1.2"
        // gives "120".
        return multi.setScale(0, BigDecimal.ROUND_HALF_UP).toString();
    }

    public static String formatAmountYTF(double amount) {

        // The double becomes text first; Double.toString may use exponent form such as "1.0E-4",
        // which BigDecimal also parses.
        return formatAmountYTF(amount + "");
    }

    public static byte[] base64Encode(String input) {
        // Decodes Base64 text into raw bytes with DEFAULT flags; malformed input makes
        // Base64.decode throw IllegalArgumentException.
        return Base64.decode(input, Base64.DEFAULT);
    }

    /**
     * 验证手机号码
     *
     * @param mobile
     * @return 验证成功返回true，验证失败返回false
     */
    public static boolean isMobileNO(String mobile) {
        String number;
        // Null or empty gives false; otherwise the rule is the same as MobileMatcher, a 1 and then
        // ten digits.
        if (TextUtils.isEmpty(mobile)) {
            return false;
        } else {
            number = "[1]\\d{10}";
            return mobile.matches(number);
        }
    }

    public static boolean idCardNumber(String id) {
        // matches() anchors the whole input, so this accepts exactly 15 digits, or 17 digits
        // followed by a digit, X or x, the same set as personIdValidation.
        String regex = "^\\d{15}|^\\d{17}([0-9]|X|x)$";
        return isCorrect(regex, id);
    }

    public static boolean isCorrect(String pattern, String str) {
        // Compiles on every call and needs a full match, not a match somewhere inside str.
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    public static String getFromAssets(Activity activity, String fileName) {
        String result = "";
        try {
            // Any failure, including a missing asset, is printed and leaves result as "".
            InputStream in = activity.getResources().getAssets().open(fileName);
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                //创建byte数组  
                byte[] buffer = new byte[1024];
                int len;
                //将文件中的数据逐段读到输出流中  
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                }
                // Decoding only after every byte is collected keeps multi-byte UTF-8 characters
                // intact even when they straddle a 1024-byte read.
                result = out.toString("utf-8");
            } finally {
                // Closing in finally releases the stream even when reading or decoding throws.
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static Bitmap getImageFromAssetsFile(Context context, String fileName) {
        Bitmap bitmap = null;
        AssetManager assetManager = context.getResources().getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
            // Returns null if the asset cannot be opened or decodeStream cannot decode it.
            bitmap = BitmapFactory.decodeStream(is);
            is.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }


    private static final int seconds_of_1minute = 60;
    private static final int seconds_of_30minutes = 30 * 60;
    private static final int seconds_of_1hour = 60 * 60;
    private static final int seconds_of_1day = 24 * 60 * 60;
    private static final int seconds_of_15days = seconds_of_1day * 15;
    /**
     * A month counts as 30 days and a year as 12 such months, 360 days; these bounds choose the
     * buckets in getTimeRange.
     */
    private static final int seconds_of_30days = seconds_of_1day * 30;
    private static final int seconds_of_6months = seconds_of_30days * 6;
    private static final int seconds_of_1year = seconds_of_30days * 12;

    public static String getTimeRange(String files_uptime) {

        int delta = 0;
        // Both times are read in the default time zone at whole-second precision.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = new Date(System.currentTimeMillis());
        // Formatting and re-parsing the current time drops its milliseconds, so both sides are
        // compared in whole seconds.
        String time1 = sdf.format(date1);
        try {
            date1 = sdf.parse(time1);
        } catch (ParseException e1) {
            e1.printStackTrace();
        }
        // Input not in yyyy-MM-dd HH:mm:ss form leaves date2 null, so the subtraction below throws
        // NullPointerException.
        Date date2 = null;
        try {
            date2 = sdf.parse(files_uptime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // A time in the future gives a negative delta, which lands in the first bucket.
        delta = (int) ((date1.getTime() - date2.getTime()) / 1000);
        if (delta < seconds_of_1minute) { // 1 minute ago
            return "刚刚";
        } else if (delta < seconds_of_30minutes) { // 30 minute ago
            // Whole minutes rounded down: 125 seconds gives 2.
            return (delta / seconds_of_1minute) + "分钟前";
        } else if (delta < seconds_of_1hour) { // half hour ago
            return "半小时前";
        } else if (delta < seconds_of_1day) { // 1 day ago
            // 7300 seconds gives 2 hours; from 30 to 59 minutes the fixed half-hour text is used
            // instead.
            return (delta / seconds_of_1hour) + "小时前";
        } else if (delta < seconds_of_15days) { // 15 day ago
            return (delta / seconds_of_1day) + "天前";
        } else if (delta < seconds_of_30days) { // half month day ago
            return "半个月前";
        } else if (delta < seconds_of_6months) { // 6 months ago
            // Counted in 30-day months: 70 days gives 2; between 15 and 30 days the fixed
            // half-month text is used.
            return (delta / seconds_of_30days) + "月前";
        } else if (delta < seconds_of_1year) { // half year ago
            return "半年前";
        } else if (delta >= seconds_of_1year) { // 1 year ago
            // 360-day years rounded down: 800 days gives 2.
            return (delta / seconds_of_1year) + "年前";
        }
        return "";
    }

    public static String formatAmount(String yuan, String format) {
        // Parses as a double and truncates to two decimals through calculateProfit: "3.999" gives
        // "3.99"; non-numeric text throws NumberFormatException.
        return calculateProfit(Double.parseDouble(yuan));
    }

    public static String formatAmount(float f, String patter) {
        // A null or empty pattern defaults to at least one integer digit and exactly two decimals,
        // rounded half-even with the default locale's symbols: 1.5f gives "1.50".
        if (null == patter || patter.equals(""))
            patter = "#######0.00";
        DecimalFormat df = new DecimalFormat(patter);
        return df.format(f);
    }

    public static String calculateProfit(double f) {
        // Rounds half-even to four decimals with the Locale.US dot, then keeps two by cutting the
        // string: 1.23456 gives "1.2346" then "1.23", 1.99999 gives "2.0000" then "2.00", and -0.5
        // gives "-0.50".
        DecimalFormat df2 = new DecimalFormat("0.0000", new DecimalFormatSymbols(Locale.US));
        String profit = df2.format(f);
        if (".".equals(profit.substring(0, 1))) {
            profit = "0" + profit;
        }
        //截取两位有效小数
        return profit.substring(0, (firstIndexOf(profit, ".") + 3));
    }

    /**
     * @param paramString1
     * @param paramString2
     * @return
     */
    public static int firstIndexOf(String paramString1, String paramString2) {
        // Plain left-to-right search: firstIndexOf("12.50", ".") is 2. A needle that is absent or
        // longer than the text gives -1, and an empty needle gives 0.
        int i = paramString1.length() - paramString2.length();
        for (int ii = 0; ii <= i; ++ii) {
            int j = 0;
            while (j < paramString2.length()) {
                if (paramString1.charAt(ii + j) != paramString2.charAt(j))
                    break;
                ++j;
            }
            if (j == paramString2.length())
                return ii;
        }
        return -1;
    }


    public static String formatNum(String num, Boolean simplification) {
        // Trailing zeros are trimmed before parsing, so "1000.00" is read as 1000; a null
        // simplification counts as false.
        num = getNoZeroValue(num);
        StringBuffer buffer = new StringBuffer();
        if (simplification == null) {
            simplification = false;
        }
        BigDecimal b1 = new BigDecimal(1000);
        BigDecimal b2 = new BigDecimal(10000);
        BigDecimal b3 = new BigDecimal(100000000);

        BigDecimal p = new BigDecimal(num);

        if (simplification) {
            // Simplified mode caps at 1000: 1000 and above give "999+", and smaller values return
            // the trimmed text.
            if (p.compareTo(b1) == 0 || p.compareTo(b1) == 1) {
                return "999+";
            } else {
                return num;
            }
        } else {
            String pri = "";
            String unit = "";
            // Below 10,000 the number is printed as it is.
            if (p.compareTo(b2) == -1) {
                buffer.append(p.toString());
            } else if ((p.compareTo(b2) == 0 && p.compareTo(b2) == 1) || p.compareTo(b3) == -1) {
                // Reached only for 10,000 up to but not including 100,000,000, since smaller
                // values took the branch above; divides by 10,000 and uses the 万 unit.
                pri = p.divide(b2).toString();
                unit = "万";
            } else if (p.compareTo(b3) == 0 || p.compareTo(b3) == 1) {
                // From 100,000,000 up, the value is divided by 100,000,000 and uses the 亿 unit.
                pri = p.divide(b3).toString();
                unit = "亿";
            }

            if (!"".equals(pri)) {
                int index = pri.indexOf(".");
                if (index == -1) {
                    buffer.append(pri);
                    buffer.append(unit);
                } else {
                    // Keeps one decimal, cut rather than rounded, unless that decimal is 0, which
                    // drops the fraction: 123456 gives 12.3456 then "12.3万", 120500 gives 12.05
                    // then "12万", and 250000000 gives "2.5亿".
                    if (!pri.substring(index + 1, (index + 2)).equals("0")) {
                        buffer.append(pri.substring(0, (index + 2)));
                        buffer.append(unit);
                    } else {
                        buffer.append(pri.substring(0, index));
                        buffer.append(unit);
                    }

                }
            }
        }

        if (buffer.length() == 0) {
            return "0";
        } else {
            return buffer.toString();
        }
    }

}
