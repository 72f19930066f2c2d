/*
 * Checks that getDate treats news_time as seconds: 1,600,000,000 s becomes 1,600,000,000,000 ms,
 * formatted as yyyy-MM-dd HH:mm in the default time zone, and the expected text is built the same
 * way.
 */
package com.ixderel.djs.dsr.activity.model;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.ixderel.djs.dsr.AppTestRunner;

@RunWith(AppTestRunner.class)
public class InformationBeanTest {
    @Test
    public void newsDateIsReadAsSecondsSinceTheEpoch() {
        InformationBean bean = new InformationBean();
        bean.setNews_time(1_600_000_000);
        String expected = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(1_600_000_000_000L);
        assertEquals(expected, bean.getDate());
    }
}
