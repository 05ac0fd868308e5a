/*
 * Checks Convert's binary padding, timestamp formatting and parsing, and reading of decimal text.
 */
package com.lorretec.reduce.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ConvertTest {

    @Test
    public void toBinaryPadsToEightBits() {
        assertEquals("00000101", Convert.Ary.toBinary("5"));
        // Values that need more than eight bits aren't cut.
        assertEquals("100101100", Convert.Ary.toBinary("300"));
    }

    @Test
    public void timestampRoundTrip() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // cover takes seconds while toDate returns milliseconds, hence the three extra zeros.
        String text = Convert.Timestamp.cover("1700000000", pattern);
        assertEquals(1700000000000L, Convert.Timestamp.toDate(text, pattern).getTime());
        assertEquals(text.substring(0, 10).replace("-", ""),
                Convert.Timestamp.refining(text, pattern, "yyyyMMdd"));
    }

    @Test
    public void scmReadsDecimalText() {
        assertEquals(40, Convert.Scm.set("4.0E1").intValue());
        // The scale of the text is kept: 40.5 gives the unscaled value 405.
        assertEquals("405", Convert.Scm.set("40.5").unscaledValue().toString());
    }
}
