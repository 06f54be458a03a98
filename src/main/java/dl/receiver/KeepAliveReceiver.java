package dl.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Takes the battery and power broadcasts and the local "inner_sof": receiving them is what keeps
 * the process alive, so there is nothing to do with them.
 */
public class KeepAliveReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
