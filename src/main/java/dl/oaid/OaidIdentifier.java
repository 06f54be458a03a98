/*
 * Synchronous DeviceIdSource backed by OaidHelper. getId asks for the OAID on every call and turns
 * null or empty into an empty string, and isSupported mirrors OaidHelper.isOaidSupported.
 * setListener and shutdown do nothing.
 */
package dl.oaid;

import android.content.Context;
import android.text.TextUtils;

import dl.idlistener.DeviceIdListener;
import dl.deviceid.DeviceIdSource;

/**
 * OAID 设备标识
 */
public final class OaidIdentifier implements DeviceIdSource {
    private Context context;

    public OaidIdentifier(Context context) {
        this.context = context;
    }

    @Override
    public final void setListener(DeviceIdListener listener) {
    }

    @Override
    public final boolean isSync() {
        return true;
    }

    @Override
    public final String getId() {
        String oaid = OaidHelper.getOaid(this.context);
        return TextUtils.isEmpty(oaid) ? "" : oaid;
    }

    @Override
    public final boolean isSupported() {
        return OaidHelper.isOaidSupported();
    }

    @Override
    public final void shutdown() {
    }
}
