// Takes the place of the class that Hilt generates; real Hilt, with its processor and AARs, is over the size limit:
// it injects the app's one PushLogger before the subclass reads it.
package eu.ralravik.RalraVik_cz.utils.debug;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import eu.ralravik.RalraVik_cz.App;

public abstract class Hilt_DebugSendIntentReceiver extends BroadcastReceiver {

    /**
     * Copies App's logger on every call, whereas generated Hilt code injects it from Hilt's
     * component.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        ((DebugSendIntentReceiver) this).pushLogger = ((App) context.getApplicationContext()).getPushLogger();
    }
}
