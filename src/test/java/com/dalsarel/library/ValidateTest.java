/*
 * Each case pairs an input with the expected verdict: a boolean for phone numbers, and for ID
 * numbers an empty string when the number is valid or else the exact message that rejects it.
 */
package com.dalsarel.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.dalsarel.library.util.IDCardValidate;
import com.dalsarel.library.util.YanZhengUtil;

import org.junit.Test;

/** The checks the login, registration and password screens run on phone and ID numbers. */
public class ValidateTest {

    @Test
    public void mobileNumbers() {
        for (String ok : new String[]{"13800000001", "15912345678", "19999999999"}) {
            assertTrue(ok, YanZhengUtil.isMobileNO(ok));
        }
        // Rejected are a second digit of 2, a first digit of 2, ten and twelve digits, a letter
        // and the empty string.
        for (String bad : new String[]{"12800000001", "23800000001", "1380000000", "138000000011", "1380000000a", ""}) {
            assertFalse(bad, YanZhengUtil.isMobileNO(bad));
        }
    }

    @Test
    public void idNumbers() throws Exception {
        String length = "身份证号码长度应该为15位或18位。", date = "身份证生日无效。", check = "身份证无效，不是合法的身份证号码";
        // Valid are both cases of the X check character, a leap day in 1988 and a 15-digit number;
        // February 30, month 13 and the year 2099 fail the date, and a wrong last digit fails the
        // check.
        String[][] cases = {
                {"11010519491231002X", ""}, {"11010519491231002x", ""}, {"320508198802290011", ""}, {"110105491231002", ""},
                {"110105194912310021", check}, {"320508199002280013", check},
                {"32050819900230001X", date}, {"320508199013010018", date}, {"320508209912310010", date},
                {"110105490230002", date},
                {"11010519491231002", length}, {"1101054912310021", length}, {"11010519491231002X1", length}, {"", length},
                {"1101051949123100XX", "身份证15位号码都应为数字；18位号码除最后一位外，都应为数字。"},
        };
        for (String[] c : cases) {
            assertEquals(c[0], c[1], IDCardValidate.IDCardValidate(c[0]));
        }
    }
}
