/*
 * Robolectric tests of device-id lookup. MsaIdSupplier binds the MSA service, whose shadow answers
 * with a given OAID, and reports through its listener whether the device is supported, along with
 * itself as the source. The tests cover a served id, a service without an id, and a service that
 * cannot be bound, and in each failing case no id is reported, not even one from an earlier
 * success. OaidHelper and OaidIdentifier answer as unsupported because no ROM provider is present.
 */
package dl.msa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.bun.lib.MsaIdService;

import dl.deviceid.DeviceIdSource;
import dl.oaid.OaidHelper;
import dl.oaid.OaidIdentifier;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Written by the supplier's listener and read by the tests after connect returns.
     */
    private boolean supported;
    private DeviceIdSource source;

    /** Connects a new supplier and waits for its listener. */
    private MsaIdSupplier connect() throws InterruptedException {
        // Released by the listener, so connect blocks until the answer arrives or five seconds
        // pass.
        CountDownLatch reported = new CountDownLatch(1);
        MsaIdSupplier supplier = new MsaIdSupplier(app, (isSupported, from) -> {
            supported = isSupported;
            source = from;
            reported.countDown();
        });
        supplier.init();
        supplier.connect(null);
        // The service connection arrives on the main looper, the answer on the io scheduler.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(reported.await(5, TimeUnit.SECONDS));
        // The listener names the supplier itself as the source of the id.
        assertSame(supplier, source);
        return supplier;
    }

    /**
     * Binding the MSA component now yields an MsaIdService that answers with oaid; null serves the
     * service without an id.
     */
    private void serveMsa(String oaid) {
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(MsaClient.PACKAGE, MsaClient.SERVICE), new MsaIdService(oaid));
    }

    @Test
    public void msaSupplierReportsTheServicesOaid() throws InterruptedException {
        serveMsa("oaid-1234");

        MsaIdSupplier supplier = connect();

        assertTrue(supported);
        assertTrue(supplier.isSupportedDevice());
        assertEquals("oaid-1234", supplier.getOaidValue());

        // A later bind that fails reports no id, not the earlier one.
        shadowOf(app).declareActionUnbindable(MsaClient.ACTION);
        connect();
        assertFalse(supported);
        assertEquals("", supplier.getOaidValue());
    }

    @Test
    public void unsupportedDevicesAnswerEmpty() throws InterruptedException {
        // No ROM provider class on this device.
        assertFalse(OaidHelper.isOaidSupported());
        // With no provider, the helper answers null while the identifier answers an empty id.
        assertNull(OaidHelper.getOaid(app));
        OaidIdentifier identifier = new OaidIdentifier(app);
        assertFalse(identifier.isSupported());
        assertEquals("", identifier.getId());

        // The MSA service is there but has no id.
        serveMsa(null);
        connect();
        assertFalse(supported);
        assertEquals("", source.getOaidValue());

        // The MSA service can't be bound.
        shadowOf(app).declareActionUnbindable(MsaClient.ACTION);
        connect();
        assertFalse(supported);
        assertEquals("", source.getOaidValue());
    }
}
