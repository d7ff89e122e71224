/*
 * Static access to the app's preferences, plus a dp-to-pixel helper.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences, set up by MainActivity before any screen reads them.
 */
public class Utils {
    public static SharedPreferences preferences;

    public static void putInt(String key, int value) {
        // apply writes in the background, but reads through the same preferences see the new value
        // at once.
        preferences.edit().putInt(key, value).apply();
    }

    public static int dpToPx(Context context, float dp) {
        // For example, 16 dp at density 2.625 is 42.0, which rounds to 42 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
