/*
 * Checks that Proxys.build wraps a Callable in a java.lang.reflect proxy whose calls reach the
 * wrapped object.
 */
package com.lorretec.reduce.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Proxy;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ProxysTest {

    static final class Answer implements Callable<String> {
        @Override
        public String call() {
            return "target";
        }
    }

    @Test
    public void proxyForwardsToTheTarget() throws Exception {
        // The proxy is used only through the Callable interface Answer implements, and its call
        // must return Answer's own result.
        Callable<String> proxy = Proxys.build(new Answer()).getProxy();

        assertTrue(Proxy.isProxyClass(proxy.getClass()));
        assertEquals("target", proxy.call());
    }
}
