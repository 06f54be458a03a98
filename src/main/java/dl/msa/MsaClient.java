package dl.msa;

import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;

import dl.deviceid.ServiceConnectionCallback;
import dl.scheduler.Schedulers;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Binds the device's MSA id service, waits on the latch until MsaServiceConnection hands over
 * the binder, then asks IdInterface whether the id is supported and what it is.
 */
public class MsaClient {
    static final String ACTION = "com.bun.msa.action.bindto.service";
    static final String PACKAGE = "com.mdid.msa";
    static final String SERVICE = "com.mdid.msa.service.MsaIdService";
    private static final long TIMEOUT_SECONDS = 10;

    IdInterface idInterface;
    CountDownLatch latch;
    private Context context;
    private boolean supported;
    private String oaid;

    public static MsaClient getInstance() {
        return ConnectionHolder.client;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * The binder arrives on the main thread, so the wait runs on the io scheduler; the callback
     * is called there.
     */
    public void bind(Context context, final ServiceConnectionCallback callback) {
        init(context);
        // Each bind starts from unsupported with no id, so a failed one reports no earlier id.
        supported = false;
        oaid = null;
        latch = new CountDownLatch(1);
        Intent intent = new Intent(ACTION);
        intent.setClassName(PACKAGE, SERVICE);
        intent.putExtra("com.bun.msa.param.pkgname", this.context.getPackageName());
        if (!this.context.bindService(intent, new MsaServiceConnection(this), Context.BIND_AUTO_CREATE)) {
            callback.onFailed();
            return;
        }
        Schedulers.ioSchedulerOrDefault().scheduleDirect(() -> {
            try {
                if (latch.await(TIMEOUT_SECONDS, TimeUnit.SECONDS) && idInterface != null) {
                    supported = idInterface.isSupported();
                    oaid = supported ? idInterface.getOaid() : null;
                    callback.onConnected(idInterface);
                    return;
                }
            } catch (RemoteException | InterruptedException e) {
                // reported as a failure below
            }
            callback.onFailed();
        });
    }

    public boolean isSupported() {
        return supported;
    }

    public String getOaid() {
        return oaid;
    }
}
