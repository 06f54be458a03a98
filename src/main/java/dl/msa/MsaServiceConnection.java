/*
 * Binder callbacks that store the connected service's IdInterface on the owning MsaClient and
 * release the owner's latch so a waiting thread can proceed; a disconnect clears it.
 */
package dl.msa;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

final class MsaServiceConnection implements ServiceConnection {
    private MsaClient owner;

    MsaServiceConnection(MsaClient owner) {
        this.owner = owner;
    }

    @Override
    public final void onServiceConnected(ComponentName className, IBinder service) {
        try {
            this.owner.idInterface = IdInterfaceStub.asInterface(service);
            // If converting the binder throws, the error is dropped and the latch is not counted
            // down.
            if (owner.latch != null) {
                owner.latch.countDown();
            }
        } catch (Throwable ignored) {
        }

    }

    @Override
    public final void onServiceDisconnected(ComponentName className) {
        this.owner.idInterface = null;
    }
}
