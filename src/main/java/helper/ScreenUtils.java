/*
 * Picks a grid column count from the screen width.
 */
package helper;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtils {
    private static final int COLUMN_WIDTH_DP = 160;

    /**
     * As many columns of about 160dp as the screen width holds, at least one.
     */
    public static int getColumnCount(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Divides the width in dp by 160 and truncates. For example, 1080 px at density 2.625 is
        // about 411 dp, giving 2 columns, and a narrow screen still gets 1.
        return Math.max(1, (int) (metrics.widthPixels / metrics.density / COLUMN_WIDTH_DP));
    }
}
