/*
 * HttpResultStringFunc unwraps the status/message/data reply. With status 1 it returns data as
 * text: JSON for an array, the bare string for a string value. With status 0 it throws with the
 * server's message.
 */
package com.like.longshaolib.net.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class HttpResultStringFuncTest {

    private final HttpResultStringFunc<String> func = new HttpResultStringFunc<>();

    @Test
    public void successGivesTheDataPart() throws Exception {
        assertEquals("[{\"id\":1}]",
                func.apply("{\"status\":1,\"message\":\"ok\",\"data\":[{\"id\":1}]}"));
        assertEquals("<p>help</p>",
                func.apply("{\"status\":1,\"message\":\"ok\",\"data\":\"<p>help</p>\"}"));
    }

    @Test
    public void serverErrorFailsWithTheServerMessage() throws Exception {
        try {
            func.apply("{\"status\":0,\"message\":\"密码错误\",\"data\":null}");
            fail("an error envelope must fail");
        } catch (RuntimeException e) {
            assertEquals("密码错误", e.getMessage());
        }
    }
}
