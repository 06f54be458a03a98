/*
 * Binder interface exposing an OAID string, a support flag and a release call, each able to throw
 * RemoteException.
 */
package dl.msa;

import android.os.IInterface;
import android.os.RemoteException;

public interface IdInterface extends IInterface {

    String getOaid() throws RemoteException;

    boolean isSupported() throws RemoteException;

    void release() throws RemoteException;
}
