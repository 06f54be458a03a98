/*
 * Converts an IBinder to IdInterface: null stays null, a same-process object registered under the
 * descriptor is returned directly, and any other binder is wrapped in IdInterfaceProxy.
 */
package dl.msa;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public abstract class IdInterfaceStub extends Binder implements IdInterface {
    public static IdInterface asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        } else {
            IInterface localInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface");
            return (localInterface != null && localInterface instanceof IdInterface) ? (IdInterface) localInterface : new IdInterfaceProxy(binder);
        }
    }
}
