/*
 * Binds the static FileUtils and SharedToast helpers to the application context at startup and
 * registers the debug-mode receiver. It also owns the one PushLogger that the debug report reads
 * through getPushLogger.
 */
package eu.ralravik.RalraVik_cz;

import android.app.Application;

import eu.ralravik.RalraVik_cz.utils.FileUtils;
import eu.ralravik.RalraVik_cz.utils.SharedToast;
import eu.ralravik.RalraVik_cz.utils.debug.mode.DebugModeBroadcastReceiver;
import eu.ralravik.javalib.push.logger.PushLogger;

public class App extends Application {

    /**
     * Created with the App and kept for the life of the process, so every caller of getPushLogger
     * shares the same message list.
     */
    private final PushLogger pushLogger = new PushLogger();

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come before any FileUtils or SharedToast call, because their static context stays
        // null until these init calls run.
        FileUtils.init(this);
        SharedToast.init(this);
        DebugModeBroadcastReceiver.register(this);
    }

    public PushLogger getPushLogger() {
        return pushLogger;
    }
}
