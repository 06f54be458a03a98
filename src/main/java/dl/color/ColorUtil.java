package dl.color;

import androidx.core.graphics.ColorUtils;

/**
 * Background colours of the toggle buttons, by index: 1 clean, 2 boost, 3 battery, 4 cpu.
 */
public class ColorUtil {
    private static final int[] BACKGROUNDS = {0xFF1E88E5, 0xFF3949AB, 0xFF43A047, 0xFFFFCA28};

    /**
     * A background is dark when its luminance is under half; an unknown index counts as dark.
     */
    public static boolean isDark(int bgIndex) {
        if (bgIndex < 1 || bgIndex > BACKGROUNDS.length) {
            return true;
        }
        return ColorUtils.calculateLuminance(BACKGROUNDS[bgIndex - 1]) < 0.5;
    }
}
