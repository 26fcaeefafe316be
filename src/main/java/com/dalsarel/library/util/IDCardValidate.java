/*
 * Validates an ID number in a fixed order: length, digits, birth date, then the check character
 * for 18 characters. It returns the first failure's message, or an empty string if all checks
 * pass. A 15-digit number becomes a 17-digit body by inserting 19 after digit six, so both lengths
 * share the later checks.
 */
package com.dalsarel.library.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class IDCardValidate {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODE = "10X98765432";

    /**
     * 校验15位或18位身份证号码，有效返回""，否则返回提示信息
     */
    public static String IDCardValidate(String IDStr) throws ParseException {
        String ai;
        if (IDStr.length() == 18) {
            ai = IDStr.substring(0, 17);
        } else if (IDStr.length() == 15) {
            ai = IDStr.substring(0, 6) + "19" + IDStr.substring(6);
        } else {
            return "身份证号码长度应该为15位或18位。";
        }
        if (!ai.matches("\\d{17}")) {
            return "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。";
        }
        // 出生日期
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        // Strict parsing turns impossible dates such as a 30th of February into null instead of
        // rolling them over.
        Date birthday = format.parse(ai.substring(6, 14), new ParsePosition(0));
        if (birthday == null || birthday.after(new Date())) {
            return "身份证生日无效。";
        }
        // 18位校验码（ISO 7064 MOD 11-2）
        if (IDStr.length() == 18) {
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (ai.charAt(i) - '0') * WEIGHT[i];
            }
            // Remainder 2 selects X from CHECK_CODE, and comparing without case accepts x too.
            if (!IDStr.substring(17).equalsIgnoreCase(String.valueOf(CHECK_CODE.charAt(sum % 11)))) {
                return "身份证无效，不是合法的身份证号码";
            }
        }
        return "";
    }
}
