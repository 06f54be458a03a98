/*
 * Hosts two fragments in main_container. The home is created once and found again by tag after
 * recreation. The weather section is added over the home on a back-stack entry by showWeather.
 * Function requests arrive as the EXTRA_FUNCTION string on the launch intent or a later one and go
 * to the home's handleFunction. Back goes first to the weather fragment, which can consume it,
 * before the default handling runs.
 */
package com.vallelia.cleaner;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.express.relief.weather.clear.R;
import com.vallelia.cleaner.fragment.CustomMainFragment;
import com.vallelia.cleaner.fragment.MainFragment;

/**
 * The launcher. Shows the home in main_container and hands it the function an intent asks for.
 */
public class MainActivity extends AppCompatActivity {

    public static final String EXTRA_FUNCTION = "function";

    /**
     * Values of EXTRA_FUNCTION, which handleFunction interprets.
     */
    public static final String FUNCTION_SETTINGS = "settings";
    public static final String FUNCTION_WEATHER = "weather";
    public static final String FUNCTION_CLEAN = "clean";
    public static final String FUNCTION_BOOST = "boost";
    public static final String FUNCTION_CPU = "cpu";
    public static final String FUNCTION_BATTERY = "battery";

    private static final String TAG_HOME = "home";
    private static final String TAG_WEATHER = "weather";

    private CustomMainFragment home;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // After a configuration change the fragment manager has already restored the home, so
        // finding it by tag avoids adding a second copy.
        home = (CustomMainFragment) getSupportFragmentManager().findFragmentByTag(TAG_HOME);
        if (home == null) {
            home = new CustomMainFragment();
            // commitNow attaches the home before handleFunction runs on it below.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, home, TAG_HOME).commitNow();
            // Only on a fresh start: a recreated activity has already run its intent's function.
            home.handleFunction(getIntent().getStringExtra(EXTRA_FUNCTION));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see this intent rather than the launch one.
        setIntent(intent);
        home.handleFunction(intent.getStringExtra(EXTRA_FUNCTION));
    }

    /**
     * Opens the weather section over the home; back leaves it again.
     */
    public void showWeather() {
        // The tag check keeps repeated calls from stacking several weather fragments.
        if (getSupportFragmentManager().findFragmentByTag(TAG_WEATHER) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_container, new MainFragment(), TAG_WEATHER)
                    .addToBackStack(TAG_WEATHER).commit();
        }
    }

    @Override
    public void onBackPressed() {
        // Null while the weather section is not open, in which case back takes the default path. A
        // fragment under this tag must be a MainFragment for the cast to hold.
        MainFragment weather = (MainFragment) getSupportFragmentManager().findFragmentByTag(TAG_WEATHER);
        if (weather != null && weather.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
