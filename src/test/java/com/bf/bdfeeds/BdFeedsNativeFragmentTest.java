/*
 * Exercises the channel-tabbed feed fragment inside a bare AppCompatActivity. NativeCPUManager
 * reads its items from a JSON file named by a system property. serve writes that file and sets the
 * property, and show builds the activity and commits the fragment. Other helpers reach into the
 * selected channel's views, move its private timestamps by reflection, or count log lines to tell
 * how many channel requests were made. The property is cleared after each test. Tests that edit
 * the channel list held by RemoteConfigHolder restore it in a finally block, because later tests
 * read the same list.
 */
package com.bf.bdfeeds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.nativecpu.IBasicCPUData;
import com.baidu.mobads.nativecpu.NativeCPUManager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.re.co.b.RemoteConfig;

import dl.remote.RemoteConfigHolder;
import dl.state.ToggleState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BdFeedsNativeFragmentTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Kept so tests can pause and resume the activity and look up activities it started.
     */
    private ActivityController<AppCompatActivity> controller;
    private BdFeedsNativeFragment feeds;

    @After
    public void clearContentFile() {
        System.clearProperty(NativeCPUManager.CONTENT_FILE);
    }

    /** Points the content stand-in at a file with `count` items for each channel. */
    private void serve(int count, String... channels) throws Exception {
        StringBuilder json = new StringBuilder("{");
        for (String channel : channels) {
            json.append(json.length() > 1 ? "," : "").append('"').append(channel).append("\":[");
            for (int i = 1; i <= count; i++) {
                json.append(i > 1 ? "," : "").append("{\"type\":\"news\",\"title\":\"").append(channel).append(" item ").append(i)
                        .append("\",\"author\":\"source\",\"url\":\"https://news.example/").append(i).append("\"}");
            }
            json.append(']');
        }
        // TemporaryFolder deletes the file after the test, and the property is cleared in
        // clearContentFile.
        File file = folder.newFile();
        Files.write(file.toPath(), json.append('}').toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty(NativeCPUManager.CONTENT_FILE, file.getPath());
    }

    private void show(boolean autoRefresh) {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before setup so that the material TabLayout in the fragment can
        // inflate; it requires an AppCompat-derived theme.
        controller.get().setTheme(R.style.AppTheme);
        controller.setup();
        feeds = BdFeedsNativeFragment.getInstance(false, autoRefresh);
        controller.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, feeds).commitNow();
        // Idling lets the first channel's load deliver its items, or its error, before the test
        // looks at the list.
        shadowOf(getMainLooper()).idle();
    }

    private View channelView(int id) {
        // Returns views of the selected channel only; it fails if no channel fragment or view
        // exists yet.
        return feeds.getCurrentFragment().getView().findViewById(id);
    }

    private RecyclerView list() {
        return (RecyclerView) channelView(R.id.rv_content);
    }

    /** Moves one of the current channel's timestamps back: the fragment reads the real clock. */
    private void backdate(String timestamp, Duration by) throws Exception {
        // The field names must match private fields of BdChannelFragment; renaming either side
        // makes this throw NoSuchFieldException.
        Field field = BdChannelFragment.class.getDeclaredField(timestamp);
        field.setAccessible(true);
        // Subtracting makes the stored moment look older. For example, moving lastRefreshTime back
        // 5 min 1 s makes a list loaded just now appear 301 s old to code that reads the real
        // clock.
        field.setLong(feeds.getCurrentFragment(), field.getLong(feeds.getCurrentFragment()) - by.toMillis());
    }

    private static List<String> logged(String tag, String prefix) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.startsWith(prefix)) {
                messages.add(item.msg);
            }
        }
        return messages;
    }

    private static int requests() {
        // Each channel load logs one line under AppLog that starts with this event name, so the
        // count equals the number of loads so far.
        return logged("AppLog", "bai_du_channel_request").size();
    }

    @Test
    public void showsOneTabPerConfiguredChannel() {
        show(false);

        TabLayout tabs = feeds.getView().findViewById(R.id.tab_layout);
        // The default config holds three channels, and at three tabs the layout stays in fixed
        // mode.
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText());
        assertEquals("体育", tabs.getTabAt(2).getText());
        assertEquals(TabLayout.MODE_FIXED, tabs.getTabMode());
        assertEquals("资讯", ((TextView) feeds.getView().findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals(View.VISIBLE, feeds.getView().findViewById(R.id.view_toolbar).getVisibility());
    }

    @Test
    public void moreThanSixChannelsScroll() {
        List<RemoteConfig.BdChannelBean> channels = RemoteConfigHolder.INSTANCE.getConfig().getBdChannels();
        // Adding four to the three configured channels makes seven tabs, which switches the layout
        // to scrollable mode.
        for (int i = 0; i < 4; i++) {
            channels.add(new Gson().fromJson("{\"name\":\"extra\",\"channel\":" + (2000 + i) + "}", RemoteConfig.BdChannelBean.class));
        }
        try {
            show(false);
            TabLayout tabs = feeds.getView().findViewById(R.id.tab_layout);
            assertEquals(7, tabs.getTabCount());
            assertEquals(TabLayout.MODE_SCROLLABLE, tabs.getTabMode());
        } finally {
            // Cutting from index 3 removes only the added channels, since the config held three
            // before, as the first test asserts.
            channels.subList(3, channels.size()).clear();
        }
    }

    @Test
    public void withoutChannelsRefreshAndReturnTopDoNothing() {
        List<RemoteConfig.BdChannelBean> channels = RemoteConfigHolder.INSTANCE.getConfig().getBdChannels();
        // A copy is taken before clearing, so the finally block can put the same channels back.
        List<RemoteConfig.BdChannelBean> configured = new ArrayList<>(channels);
        channels.clear();
        try {
            show(false);
            // With no channels there is no current channel fragment; refresh and the return-top
            // click must both complete without throwing.
            feeds.refresh();
            feeds.getView().findViewById(R.id.iv_return_top).performClick();
            assertEquals(0, ((TabLayout) feeds.getView().findViewById(R.id.tab_layout)).getTabCount());
        } finally {
            channels.addAll(configured);
        }
    }

    @Test
    public void aChannelClosedBeforeItsViewIsMadeIsDestroyedQuietly() {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        BdChannelFragment channel = new BdChannelFragment();
        // The activity is only created, so committing the channel leaves it without a view;
        // destroy must then run the channel's teardown without one.
        controller.create().get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, channel).commitNow();
        assertNull(channel.getView());
        controller.destroy();
    }

    @Test
    public void channelListsServedItemsAndReportsImpressions() throws Exception {
        serve(12, "1022");
        show(false);

        // The adapter holds one row beyond the data. Three served items give 4 in the retry test,
        // and twelve give 11 here, so the first load shows ten items plus that row.
        assertEquals(11, list().getAdapter().getItemCount());
        assertTrue(logged("BaiduCPU", "impression").contains("impression 1022 item 1"));
        // The first request of a normal show carries from "111".
        assertTrue(logged("AppLog", "bai_du_channel_request").get(0).contains("\"from\":\"111\""));
    }

    @Test
    public void clickLetsTheItemOpenItAndReportsIt() throws Exception {
        serve(3, "1022");
        show(false);

        // Row 1 is the second served item, whose url ends in /2; the item itself starts the
        // viewing activity.
        list().getChildAt(1).performClick();

        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("https://news.example/2", opened.getDataString());
        assertEquals(1, logged("AppLog", "APP_Feeds_Click").size());
        // The click also leaves ToggleState.enabled set.
        assertTrue(ToggleState.enabled);
    }

    @Test
    public void failedLoadShowsRetryThatLoadsAgain() throws Exception {
        // No file has been served, so the load fails and the no-data panel with the retry button
        // is shown.
        show(false);
        assertEquals(View.VISIBLE, channelView(R.id.ll_no_data).getVisibility());

        // The file is served only after the failure; retry has to read it again, which shows it
        // triggers a fresh load.
        serve(3, "1022");
        channelView(R.id.btn_retry).performClick();
        shadowOf(getMainLooper()).idle();

        assertEquals(View.GONE, channelView(R.id.ll_no_data).getVisibility());
        // Three items plus the extra row make 4.
        assertEquals(4, list().getAdapter().getItemCount());
    }

    @Test
    public void refreshAndReturnTopActOnTheSelectedChannel() throws Exception {
        serve(12, "1022", "1001");
        show(false);
        ((TabLayout) feeds.getView().findViewById(R.id.tab_layout)).getTabAt(1).select();
        shadowOf(getMainLooper()).idle();
        list().scrollToPosition(10);
        shadowOf(getMainLooper()).idle();
        assertTrue(((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition() > 0);

        feeds.refresh();
        List<String> requests = logged("AppLog", "bai_du_channel_request");
        // Three requests in all: the first channel at show, channel 1001 on selection, and the
        // refresh, which must target the selected channel.
        assertEquals(3, requests.size());
        assertTrue(requests.get(2).contains("\"content\":\"1001\""));

        feeds.getView().findViewById(R.id.iv_return_top).performClick();
        // Three seconds of looper time give the scroll back to the top time to finish.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(0, ((LinearLayoutManager) list().getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void resumeReloadsOnlyWhenTheListIsStale() throws Exception {
        serve(3, "1022");
        show(false);
        // Resuming right after the load must not reload, because the list is fresh.
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(1, requests());

        // Going back 5 min 1 s marks the list as stale, so the next resume loads again.
        backdate("lastRefreshTime", Duration.ofMinutes(5).plusSeconds(1));
        controller.pause().resume();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, requests());
    }

    @Test
    public void timedRefreshKeepsTheDefault15sWithoutALockConfig() throws Exception {
        serve(3, "1022");
        show(false);
        // Auto refresh is switched on after show(false), so the timer starts from this point.
        feeds.allowAutoRefresh(true);

        // At 14 s the 15 s timer has not fired yet, so there is still one request.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(1, requests());
        // The looper clock moved 14 s, but the fragment reads the real clock, so lastScrollTime is
        // moved back to match; the tick at 16 s then sees the list idle long enough and reloads.
        backdate("lastScrollTime", Duration.ofSeconds(14));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(2, requests());
    }

    @Test
    public void reachingTheFooterInsertsTheNextPage() throws Exception {
        serve(12, "1022");
        show(false);
        // Records the start position and count of the last insertion reported by the adapter.
        final int[] inserted = new int[2];
        list().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted[0] = positionStart;
                inserted[1] = itemCount;
            }
        });
        // Position 10 is the footer row after a ten-item first page; the small scroll that follows
        // lets the list notice the footer was reached.
        list().scrollToPosition(10);
        shadowOf(getMainLooper()).idle();

        list().smoothScrollBy(0, 100);
        shadowOf(getMainLooper()).idle();

        // The remaining two of the twelve items go in at position 10, where the footer was, giving
        // 12 items plus the footer, 13 in all.
        assertEquals(10, inserted[0]);
        assertEquals(2, inserted[1]);
        assertEquals(13, list().getAdapter().getItemCount());
    }

    @Test
    public void clickOnARowPastTheDataIsIgnored() throws Exception {
        serve(3, "1022");
        // The adapter is built by hand so the test can shrink its data after binding.
        AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);
        final List<IBasicCPUData> data = new ArrayList<>();
        new NativeCPUManager(activity, "", new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> items) {
                data.addAll(items);
            }

            @Override
            public void onAdError(String msg, int errorCode) {
            }
        }).loadAd(1, 1022, true);
        shadowOf(getMainLooper()).idle();
        BdChannelAdapter adapter = new BdChannelAdapter(activity);
        adapter.setData(data);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        shadowOf(getMainLooper()).idle();

        // Removing the third item after binding leaves row 2 on screen with no data behind it;
        // clicking it must start nothing.
        data.remove(2);
        rv.getChildAt(2).performClick();

        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
