/*
 * Lists weather alerts on a screen. It reads a key string from the launching intent, looks the
 * alerts up through WeatherRepository inside an RxJava Observable that runs with the schedulers
 * applied by ScheduleTransformer, and installs a WarnAdapter once the list arrives. Launches
 * flagged as coming from a notification are also logged. The toolbar's back button closes the
 * screen, and the subscription is disposed when the activity is destroyed.
 */
package com.melnovio.weather.modules.weather;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.StatusBarUtils;
import com.melnovio.weather.BaseActivity;
import com.melnovio.weather.R;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.modules.weather.adapter.WarnAdapter;

import app.analytics.Logger;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import dl.weather.ScheduleTransformer;

import java.util.List;

public class WarnActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView rvWarn;

    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sw_activity_warn);
        toolbar = findViewById(R.id.toolbar);
        rvWarn = findViewById(R.id.rv_warn);
        // Makes the status bar transparent so the layout behind it shows through.
        StatusBarUtils.setStatusBarColor(this, Color.TRANSPARENT);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWarn.setLayoutManager(lm);

        // Alerts load only when an intent is present, so disposable stays null otherwise.
        if (getIntent() != null) {
            // The extra may be absent, in which case getStringExtra returns null and that null is
            // passed on to getAlerts.
            String intentData = getIntent().getStringExtra("intent_data");
            disposable = Observable.create(new ObservableOnSubscribe<List<Alert>>() {

                @Override
                public void subscribe(ObservableEmitter<List<Alert>> emitter) throws Exception {
                    // The repository lookup runs inside subscribe, so it happens on the
                    // subscription scheduler set by the compose step below.
                    emitter.onNext(WeatherRepository.getInstance().getAlerts(intentData));
                }
            })
                    .compose(ScheduleTransformer.create())
                    .subscribe(new Consumer<List<Alert>>() {
                        @Override
                        public void accept(List<Alert> alerts) throws Exception {
                            // A new adapter is created for each emission rather than updating an
                            // existing one.
                            WarnAdapter adapter = new WarnAdapter(WarnActivity.this, alerts);
                            rvWarn.setAdapter(adapter);
                        }
                    });

            // Defaults to false, so only launches that set this extra are logged.
            if(getIntent().getBooleanExtra("fromNotification",false)){
                Logger.log("WeatherAlertNotifyClicked");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no intent was present; disposing stops a pending result from reaching rvWarn
        // after the activity is gone.
        if (disposable != null) {
            disposable.dispose();
        }
    }
}
