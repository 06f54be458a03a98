/*
 * Adapts the shared MsaClient to DeviceIdSource. init prepares the client, and connect binds it
 * with this object as the ServiceConnectionCallback. onConnected or onFailed then report support
 * to the listener given to the constructor. The OAID and support queries delegate straight to
 * MsaClient, so they depend on that connection.
 */
package dl.msa;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import dl.deviceid.DeviceIdSource;
import dl.deviceid.ServiceConnectionCallback;
import com.rallebex.lib.app_proxy.analytics.AnalyticsHolder;
import dl.idlistener.DeviceIdListener;

public final class MsaIdSupplier implements DeviceIdSource, ServiceConnectionCallback {
    private Context context;
    private DeviceIdListener listener;

    public MsaIdSupplier(Context context, DeviceIdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public final void onConnected(IInterface service) {
        if (this.listener != null) {
            this.listener.onResult(MsaClient.getInstance().isSupported(), this);
        }

    }

    @Override
    public final void connect(DeviceIdListener listener) {
        MsaClient.getInstance().bind(this.context, this);
    }

    @Override
    public final boolean isLimited() {
        return false;
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }

    @Override
    public final String getOaidValue() {
        // Unsupported devices and a null OAID both yield an empty string, so callers never get
        // null.
        if (!MsaClient.getInstance().isSupported()) {
            return "";
        }
        String oaid = MsaClient.getInstance().getOaid();
        return oaid == null ? "" : oaid;
    }

    @Override
    public final boolean isSupportedDevice() {
        return MsaClient.getInstance().isSupported();
    }

    @Override
    public final void init() {
        MsaClient.getInstance().init(this.context);
    }

    @Override
    public final void onFailed() {
        if (this.listener != null) {
            AnalyticsHolder.get().log("MsaIdSupplier", "failed here");
            this.listener.onResult(false, this);
        }
    }
}
