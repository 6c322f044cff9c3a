// Stand-in for the maker's core logger, which no registry serves: it writes to android.util.Log.
package eu.ralravik.core.logger;

import android.util.Log;

public class Kocka {

    private static final String TAG = "Kocka";

    public static void log(Level level, LogCallback callback) {
        callback.onEnabled(message -> Log.println(level.priority, TAG, message));
    }
}
