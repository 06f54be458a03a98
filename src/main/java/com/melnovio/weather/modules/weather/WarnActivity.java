package com.melnovio.weather.modules.weather;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b.common.util.StatusBarUtil;
import com.melnovio.weather.BaseActivity;
import com.melnovio.weather.R$id;
import com.melnovio.weather.R$layout;
import com.melnovio.weather.db.WeatherRepository;
import com.melnovio.weather.model.weather.Alert;
import com.melnovio.weather.modules.weather.adapter.WarnAdapter;

import dl.analytics.Logger;
import dl.n8.l;
import dl.n8.m;
import dl.n8.n;
import dl.q8.c;
import dl.weather.ScheduleTransformer;

import java.util.List;

public class WarnActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView rvWarn;

    private c dispose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R$layout.sw_activity_warn);
        toolbar = findViewById(R$id.toolbar);
        rvWarn = findViewById(R$id.rv_warn);
        StatusBarUtil.setColor(this, 0);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rvWarn.setLayoutManager(lm);

        // Alerts load only when an intent is present, so dispose stays null otherwise.
        if (getIntent() != null) {
            String intentData = getIntent().getStringExtra("intent_data");
            // The subscription is kept so onDestroy can dispose it. That stops a late result from
            // setting an adapter on a finished activity.
            dispose = l.a(new n<List<Alert>>() {

                @Override
                public void subscribe(m<List<Alert>> emitter) throws Exception {
                    emitter.a(WeatherRepository.getInstance().getAlerts(intentData));
                }
            })
                    .a(ScheduleTransformer.create())
                    .c(new dl.s8.c<List<Alert>>() {
                        @Override
                        public void accept(List<Alert> alerts) throws Exception {
                            // A new adapter is built for each emitted list instead of updating one
                            // made in onCreate.
                            WarnAdapter adapter = new WarnAdapter(WarnActivity.this, alerts);
                            rvWarn.setAdapter(adapter);
                        }
                    });

            // The event is logged only when the launch explicitly sets fromNotification to true; a
            // missing extra counts as false.
            if(getIntent().getBooleanExtra("fromNotification",false)){
                Logger.logEvent("WeatherAlertNotifyClicked");
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dispose != null) {
            dispose.dispose();
        }
    }
}
