/*
 * CheckUtils' checks must return quietly for valid input and throw a RuntimeException whose
 * message is the one passed in. assertFails runs one check and compares that message.
 */
package com.ixderel.djs.dsr.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;

/** Each check passes valid input and throws an unchecked exception carrying the screen's message. */
public class CheckUtilsTest {

    private static void assertFails(String message, Runnable check) {
        try {
            check.run();
            // fail throws an AssertionError, which is not a RuntimeException, so it passes through
            // the catch below and the test fails.
            fail("expected a failure: " + message);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void checksPassValidInputAndFailWithTheirMessage() {
        CheckUtils.checkStringIsNull("张三", "请输入真实姓名");
        CheckUtils.checkObjectIsNull(3, "请选择案件类型");
        CheckUtils.checkArrayListIsNull(Collections.singletonList("a"), "请选择文书类型");
        CheckUtils.checkBooleanIsFalse(true, "勾选独角兽平台申明");
        CheckUtils.checkPhone("13800138000", "请输入联系人号码");

        assertFails("请输入真实姓名", () -> CheckUtils.checkStringIsNull("", "请输入真实姓名"));
        assertFails("请输入真实姓名", () -> CheckUtils.checkStringIsNull(null, "请输入真实姓名"));
        assertFails("请选择案件类型", () -> CheckUtils.checkObjectIsNull(null, "请选择案件类型"));
        assertFails("请选择文书类型", () -> CheckUtils.checkArrayListIsNull(new ArrayList<String>(), "请选择文书类型"));
        assertFails("请选择文书类型", () -> CheckUtils.checkArrayListIsNull(null, "请选择文书类型"));
        assertFails("勾选独角兽平台申明", () -> CheckUtils.checkBooleanIsFalse(false, "勾选独角兽平台申明"));
    }

    @Test
    public void phoneMustBeElevenDigitsMobileNumber() {
        // The rejected numbers include ten and twelve digits, eleven digits whose second digit is
        // 2, and a string that starts with 2 and ends in a letter. So the check needs more than a
        // leading 1 and a length.
        for (String bad : new String[]{null, "", "1380013800", "138001380001", "12800138000", "2380013800a"}) {
            assertFails("请输入联系人号码", () -> CheckUtils.checkPhone(bad, "请输入联系人号码"));
        }
    }
}
