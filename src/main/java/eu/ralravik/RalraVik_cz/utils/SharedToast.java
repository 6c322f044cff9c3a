/*
 * Keeps the application context and the most recent Toast in static fields; init must run before
 * showText, because makeText is given that context.
 */
package eu.ralravik.RalraVik_cz.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * One toast for the whole app: a new text replaces the one shown before.
 */
public class SharedToast {

    private static Context context;
    private static Toast toast;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static void showText(String text, int duration) {
        // Cancelling the previous toast first hides it at once, so quick successive texts do not
        // queue up behind one another.
        if (toast != null) {
            toast.cancel();
        }
        // The duration goes straight to Toast.makeText, so it should be Toast.LENGTH_SHORT or
        // Toast.LENGTH_LONG.
        toast = Toast.makeText(context, text, duration);
        toast.show();
    }
}
