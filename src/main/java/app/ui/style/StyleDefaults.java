package app.ui.style;

import app.device3.DensityUtils;

/**
 * Shared constants for timing, shadow colors and sizes. The size constants are converted from dp
 * to pixels once, when the class is loaded.
 */
public class StyleDefaults {

    public static final boolean DEBUG = true;
    /**
     * Equals DEBUG, since it is true ANDed with DEBUG.
     */
    public static final boolean VERBOSE = true & DEBUG;

    public static final int TIMEOUT_MS = 3000;
    public static final int DELAY_MS = 600;
    public static final int RETRY_COUNT = 2;

    /**
     * ARGB values with alpha 0x88, giving semi-transparent white and black.
     */
    public static final int SHADOW_WHITE = 0x88FFFFFF;
    public static final int SHADOW_BLACK = 0x88000000;

    public static final int PADDING_START_DP = DensityUtils.dpToPx(5.0f);
    public static final int ICON_SIZE_DP = DensityUtils.dpToPx(7.0f);
    public static final int PADDING_SMALL_DP = DensityUtils.dpToPx(5.0f);
    public static final int MARGIN_DP = DensityUtils.dpToPx(5.0f);
    public static final int MARGIN_SMALL_DP = DensityUtils.dpToPx(3.0f);
    public static final int SPACING_SMALL_DP = DensityUtils.dpToPx(3.0f);
}
