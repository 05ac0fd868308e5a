/*
 * Rates an RGB colour's brightness from 0 to 255, ignoring alpha, and calls it light above 200.
 */
package color;

/**
 * 获取颜色的亮度
 */
public class ColorBrightness {

    /**
     * @param color 颜色
     * @return 亮度大于200时为亮色
     */
    public static boolean isLightColor(int color) {
        // Pure green 0x00FF00 gives 255*75>>7 = 149, so it is not light.
        return luminance(color) > 200;
    }

    public static int luminance(int color) {
        // 权重之和为128，右移7位后结果在0-255之间
        return (((color & 0xff0000) >> 16) * 38 + ((color & 0xff00) >> 8) * 75 + (color & 0xff) * 15) >> 7;
    }
}
