/*
 * Checks ColorBrightness luminance values and the isLightColor cut-off, which needs a luminance
 * strictly above 200.
 */
package color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ColorBrightnessTest {

    @Test
    public void lightMeansLuminanceAbove200() {
        assertEquals(255, ColorBrightness.luminance(0xFFFFFFFF));
        assertEquals(149, ColorBrightness.luminance(0xFF00FF00));
        assertTrue(ColorBrightness.isLightColor(0xFFFFFFFF));
        // 0xCBCBCB gives 203, 0xC8C8C8 gives exactly 200
        assertTrue(ColorBrightness.isLightColor(0xCBCBCB));
        assertFalse(ColorBrightness.isLightColor(0xC8C8C8));
        // Alpha plays no part: 0xCBCBCB has none, and full red plus green with no blue still
        // counts as light.
        assertTrue(ColorBrightness.isLightColor(0xFFFFFF00));
    }
}
