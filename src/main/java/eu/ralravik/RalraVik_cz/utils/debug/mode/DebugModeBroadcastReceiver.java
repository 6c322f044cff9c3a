/*
 * Turns a process-wide debug flag in DebugModeHolder on or off from broadcasts. register attaches
 * a new receiver for an action made of a fixed prefix and the application id. onReceive enables
 * the flag only when the package DEBUG_APP_PACKAGE is present and the intent carries
 * INTENT_DEBUG_MODE_ENABLED set to true. In every other case it disables the flag, and each
 * outcome is logged at debug level.
 */
package eu.ralravik.RalraVik_cz.utils.debug.mode;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;

import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.core.logger.Kocka;
import eu.ralravik.core.logger.Level;
import eu.ralravik.core.logger.LogCallback;
import eu.ralravik.core.logger.LogManager;

public class DebugModeBroadcastReceiver extends BroadcastReceiver {

    public static final String INTENT_DEBUG_MODE_ENABLED = "INTENT_DEBUG_MODE_ENABLED";

    /**
     * LsDebug is 'installed' via particular appPackage.
     * @return false if debugPackage not 'installed'
     */
    private boolean isDebugAppInstalled(PackageManager packageManager) {
        // A missing package manager counts as "not installed", so debug mode stays off.
        if (packageManager == null) {
            return false;
        }
        try {
            // Only whether the package exists matters: flags 0 request no extra details, and
            // NameNotFoundException means it is absent.
            packageManager.getPackageInfo(DEBUG_APP_PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
        return true;
    }

    public static final String DEBUG_APP_PACKAGE = "eu.ralravik.lsdebugapp";

    public static void register(Context context) {
        // register receiver listening debug_mode_intent
        DebugModeBroadcastReceiver debugModeBroadcastReceiver = new DebugModeBroadcastReceiver();
        context.registerReceiver(
                debugModeBroadcastReceiver,
                new IntentFilter("eu.ralravik.lsdebugap.debug.mode" + "." + BuildConfig.APPLICATION_ID)
        );
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra defaults to false, so a broadcast without it turns debug mode off.
        if (!isDebugAppInstalled(context.getPackageManager()) || !intent.getBooleanExtra(INTENT_DEBUG_MODE_ENABLED, false)) {
            Kocka.log(Level.DEBUG, new LogCallback() {
                @Override
                public void onEnabled(LogManager lm) {
                    lm.log("Debug mode disabled");
                }
            });
            DebugModeHolder.getInstance().setEnabled(false);
            return;
        }
        Kocka.log(Level.DEBUG, new LogCallback() {
            @Override
            public void onEnabled(LogManager lm) {
                lm.log("Debug mode enabled");
            }
        });
        DebugModeHolder.getInstance().setEnabled(true);
    }
}
