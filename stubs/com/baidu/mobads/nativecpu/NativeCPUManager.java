package com.baidu.mobads.nativecpu;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.FileReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Baidu Mobads SDK's content loader, which no registry serves: it serves the
 * items of the JSON file that the system property "baidu.content.file" names, keyed by channel id
 * ({"1022": [{"type": "news", "title": "…", "author": "…", "url": "…"}]}), ten a page, and answers
 * on the main thread. With no file, or no items for the page, the load fails.
 */
public class NativeCPUManager {
    public static final String CONTENT_FILE = "baidu.content.file";
    static final int PAGE_SIZE = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final CPUAdListener listener;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    /** Serves the file's items as they are, ads included. */
    public void loadAd(int pageIndex, int channelId, boolean isShowAd) {
        final List<IBasicCPUData> page = new ArrayList<>();
        String file = System.getProperty(CONTENT_FILE);
        if (file != null) {
            try (Reader reader = new FileReader(file)) {
                Map<String, List<BasicCPUData>> channels = new Gson().fromJson(reader,
                        new TypeToken<Map<String, List<BasicCPUData>>>() {}.getType());
                List<BasicCPUData> items = channels.get(String.valueOf(channelId));
                for (int i = (pageIndex - 1) * PAGE_SIZE; items != null && i < items.size() && i < pageIndex * PAGE_SIZE; i++) {
                    page.add(items.get(i));
                }
            } catch (Exception e) {
                page.clear();
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (page.isEmpty()) {
                    listener.onAdError("no content", 0);
                } else {
                    listener.onAdLoaded(page);
                }
            }
        });
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> list);

        void onAdError(String msg, int errorCode);
    }
}
