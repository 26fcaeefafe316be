/*
 * Requires a whole-string regex match, so spaces or a +86 prefix fail.
 */
package com.dalsarel.library.util;

public class YanZhengUtil {

    /**
     * 大陆手机号：11位，以13-19开头
     */
    public static boolean isMobileNO(String mobiles) {
        return mobiles.matches("1[3-9]\\d{9}");
    }
}
