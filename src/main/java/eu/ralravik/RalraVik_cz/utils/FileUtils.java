/*
 * Static file helpers bound once to an application context by init. They give the app's private
 * files directory and the public notifications directory on external storage, and they create a
 * directory that every user can read and list.
 */
package eu.ralravik.RalraVik_cz.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class FileUtils {

    /**
     * Null until init runs; getFilesRootDirectory would then throw a NullPointerException.
     */
    private static Context context;

    public static void init(Context applicationContext) {
        context = applicationContext;
    }

    public static String getFilesRootDirectory() {
        return context.getFilesDir().getAbsolutePath();
    }

    /**
     * @return null if external storage is not mounted
     */
    public static File getExternalStorageNotificationsDir() {
        // Only the exact MEDIA_MOUNTED state passes; read-only, unmounted and other states all
        // give null.
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return null;
        }
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_NOTIFICATIONS);
    }

    public static void makeDirRXForAll(File dir) {
        // The mkdirs result is ignored, so an existing directory is fine and still gets its
        // permissions set; ownerOnly false grants everyone read and execute, turning rwx------
        // into rwxr-xr-x.
        dir.mkdirs();
        dir.setReadable(true, false);
        dir.setExecutable(true, false);
    }
}
