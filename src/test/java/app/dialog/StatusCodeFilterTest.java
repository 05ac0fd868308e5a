/*
 * Checks how StatusCodeFilter turns two numeric status strings into alarm text, and how
 * lastOfEachGroup reduces a list of codes.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class StatusCodeFilterTest {

    @Test
    public void statusBitsBecomeAlarmTextsLowByteFirst() {
        // Each set bit adds one text followed by two spaces; when both values are zero, a single
        // fixed text is returned instead.
        assertEquals("供煤电机  电压&  上棚湿球传感器  ", StatusCodeFilter.getStatus("128", "3"));
        assertEquals("低温  ", StatusCodeFilter.getStatus("1", "0"));
        assertEquals("无", StatusCodeFilter.getStatus("0", "0"));
        // the two top bits of the low byte carry no alarm
        assertEquals("", StatusCodeFilter.getStatus("0", "192"));
    }

    @Test
    public void lastOfEachGroupKeepsTheLastCodePerPrefixInTableOrder() {
        // The prefixes are static table state, so they are set before any code is built.
        StatusCodeFilter.PrimaryCodeTable.setPrefix(0);
        StatusCodeFilter.SecondaryCodeTable.setPrefix(1);
        String primary7 = StatusCodeFilter.PrimaryCodeTable.codeFor(7);
        assertEquals("01107", primary7);
        assertEquals(Arrays.asList("01112", "02101", "02212"), StatusCodeFilter.lastOfEachGroup(Arrays.asList(
                StatusCodeFilter.SecondaryCodeTable.codeFor(12), primary7, "02101", "00001",
                StatusCodeFilter.PrimaryCodeTable.codeFor(12))));
        // An empty list gives back an empty list.
        assertEquals(Collections.emptyList(), StatusCodeFilter.lastOfEachGroup(Collections.emptyList()));
    }
}
