/*
 * Drives the app's broadcast receivers under Robolectric and checks what they start, log and post
 * to the EventBus. Each intent goes through the Application, and the main looper is then idled.
 * Every test instance subscribes itself before the test and unsubscribes after. While subscribed,
 * it records each MessageEvent code and each EventMessage in two lists that the wifi tests
 * compare. Wifi broadcasts carry a NetworkInfo that reports a connected Wi-Fi network.
 */
package com.bc.broadcast.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.bytedance.applog.a;
import com.express.relief.weather.clear.R;
import com.mf.mainfunctions.modules.antivirus.AntiVirusActivity;

import dl.event.EventBusHelper;
import dl.event.MessageEvent;
import dl.message.EventMessage;
import dl.prefs.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class ReceiversTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Codes of the MessageEvents received during one test, in arrival order; each test gets a new
     * instance, so the list starts empty.
     */
    private final List<Integer> codes = new ArrayList<>();
    /**
     * EventMessages received during one test; the wifi tests treat an empty list as "no wifi name
     * dispatched".
     */
    private final List<EventMessage> messages = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        codes.add(event.getCode());
    }

    @Subscribe
    public void onMessage(EventMessage message) {
        messages.add(message);
    }

    @Before
    public void subscribe() {
        EventBusHelper.register(this);
    }

    @After
    public void unsubscribe() {
        // Unregistering after each test stops a finished test's instance from collecting events
        // that later tests post.
        EventBus.getDefault().unregister(this);
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Idling runs the receivers' onReceive and anything they post to the main looper, so
        // assertions made right after send already see the effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void sendWifiConnected() {
        // Reports a connected Wi-Fi network of subtype 0, marked available, which is what the wifi
        // receiver reacts to.
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        send(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_NETWORK_INFO, info));
    }

    @Test
    public void virusActionsOpenTheUninstallOrAntiVirusScreen() {
        // A has_virus broadcast must open the system uninstall screen, with the package name
        // turned into a package: URI.
        send(new Intent("has_virus").putExtra("pkgName", "com.example.bad"));
        Intent uninstall = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_UNINSTALL_PACKAGE, uninstall.getAction());
        assertEquals("package:com.example.bad", uninstall.getDataString());

        // An app_safe broadcast opens AntiVirusActivity instead, and the same intent is then used
        // to build the screen and check its title and message.
        send(new Intent("app_safe"));
        Intent safe = shadowOf(app).getNextStartedActivity();
        assertEquals(AntiVirusActivity.class.getName(), safe.getComponent().getClassName());
        AntiVirusActivity screen = Robolectric.buildActivity(AntiVirusActivity.class, safe).setup().get();
        assertEquals("病毒查杀", ((Toolbar) screen.findViewById(R.id.toolbar)).getTitle().toString());
        ArrayList<View> lines = new ArrayList<>();
        screen.getWindow().getDecorView().findViewsWithText(lines, "未发现威胁，手机很安全", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, lines.size());

        // Both virus broadcasts must log one click line with exactly this message, so two matches
        // are expected; other lines under the tag are skipped.
        int clicks = 0;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(a.TAG)) {
            if (item.msg.equals("Noti_Click {\"Func\":\"AntiVirus\"}")) {
                clicks++;
            }
        }
        assertEquals(2, clicks);
    }

    @Test
    public void wifiConnectPostsAndDispatchesTheWifiName() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Two broadcasts are needed because the first one is skipped, as the next test shows; only
        // the second yields event 911 and the message with code 220002.
        sendWifiConnected();
        sendWifiConnected();

        assertEquals(List.of(911), codes);
        assertEquals(220002, messages.get(0).getCode());
        // The expected name is whatever the shadow WifiManager reports, so the test does not
        // depend on a particular SSID.
        String ssid = app.getSystemService(WifiManager.class).getConnectionInfo().getSSID();
        assertEquals(ssid, messages.get(0).getIntent().getStringExtra("wifiName"));
    }

    @Test
    public void wifiSkipsTheFirstBroadcastAndKeepsToItsSwitchAndPermission() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sendWifiConnected();
        // The first connected broadcast after start posts nothing at all.
        assertTrue(codes.isEmpty());

        // With the wifi switch off, the event 911 is still posted, but no EventMessage is sent.
        PrefsStore.putBoolean("switchWifi", false);
        sendWifiConnected();
        assertEquals(List.of(911), codes);
        assertTrue(messages.isEmpty());

        PrefsStore.putBoolean("switchWifi", true);
        // With the switch back on but location permission denied, the event is posted again and
        // the message is still withheld; the message needs both the switch and the permission.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        sendWifiConnected();
        assertEquals(List.of(911, 911), codes);
        assertTrue(messages.isEmpty());
    }
}
