package com.vallelia.cleaner;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.express.relief.weather.clear.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import servers.IpLocationServer;
import servers.WeatherApiServer;

/**
 * Starts the app as a phone would: the stand-in weather and IP-location servers with the settings
 * pointed at them, the real Application, then the launcher MainActivity, from its weather card the
 * weather section, back on the home, and from its settings action the settings screen. Prints the texts on each
 * screen and saves a PNG of its window under target/. Run by the README's start command; not part
 * of the test suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @BeforeClass
    public static void startServers() throws Exception {
        File data = new File("src/test/resources/weather");
        System.setProperty("weather.api.base_url",
                new WeatherApiServer(new File(data, "forecasts")).getBaseUrl());
        System.setProperty("ip_location.api.base_url",
                new IpLocationServer(new File(data, "ip_ranges.json")).getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = home.findViewById(R.id.main_container);
        settle(content);
        show("home", home, content);

        home.findViewById(R.id.rl_weather).performClick();
        shadowOf(getMainLooper()).idle();
        View weather = home.getSupportFragmentManager().findFragmentByTag("weather").getView();
        settle(weather);
        show("weather", home, weather);
        home.onBackPressed();
        shadowOf(getMainLooper()).idle();
        // Back on the home, its weather card shows the weather that the section has cached.
        settle(content);
        show("home_again", home, content);

        home.findViewById(R.id.action_setting).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        Activity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settle(settings.getWindow().getDecorView());
        show("settings", settings, settings.getWindow().getDecorView());
    }

    // Runs the main looper, frames included, until the texts under root have stayed the same for
    // two seconds (the background loads have come back), for at most 20 s.
    private static void settle(View root) throws Exception {
        String last = null;
        long stable = System.currentTimeMillis();
        long end = stable + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(50));
            StringBuilder texts = new StringBuilder();
            collectTexts(root, texts);
            if (!texts.toString().equals(last)) {
                last = texts.toString();
                stable = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - stable > 2000) {
                return;
            }
            Thread.sleep(50);
        }
    }

    private static void show(String name, Activity activity, View texts) throws Exception {
        View decor = activity.getWindow().getDecorView();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        decor.measure(View.MeasureSpec.makeMeasureSpec(metrics.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(metrics.heightPixels, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, metrics.widthPixels, metrics.heightPixels);

        StringBuilder lines = new StringBuilder();
        collectTexts(texts, lines);
        System.out.print("== " + name + ": " + activity.getClass().getName() + "\n" + lines);

        Bitmap bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels,
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target", name + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== saved " + png.getAbsolutePath());
    }

    private static void collectTexts(View view, StringBuilder lines) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            lines.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), lines);
            }
        }
    }
}
