/*
 * Stand-in for AndroidAutoSize (no registry serves it): scales the density so that the screen is
 * DESIGN_WIDTH_IN_DP wide.
 */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public class AutoSizeCompat {
    /** The design's width: 1920 px at 3x. */
    public static final float DESIGN_WIDTH_IN_DP = 640;

    public static void autoConvertDensityOfGlobal(Resources resources) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float density = metrics.widthPixels / DESIGN_WIDTH_IN_DP;
        metrics.density = density;
        metrics.scaledDensity = density * resources.getConfiguration().fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
    }
}
