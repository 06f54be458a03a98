package dl.deviceid;

import android.os.IInterface;

/**
 * Told by MsaClient how binding the MSA service ended.
 */
public interface ServiceConnectionCallback extends IInterface {

    void onConnected(IInterface service);

    void onFailed();
}
