/*
 * Builds the persistent notification that shows the current weather beside one quick-action button
 * for clean, boost, CPU cooling, battery saving or notification management. build first lets
 * refreshItems reset items when its stored timestamp has expired. It then reads the current
 * weather, creates the weatherToggle channel when ChannelSupport allows, and inflates a
 * RemoteViews layout chosen by getLayoutId and filled by bindViews. bindViews asks selectItems
 * which action to show, favouring items not yet clicked, and wires taps to PendingIntents whose
 * action is the package name plus "_" plus a type. The items list is filled with four defaults in
 * the constructor and lives as long as the singleton.
 */
package dl.notify;

import android.annotation.SuppressLint;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.b.common.util.DimenUtil;
import com.b.common.util.NetworkUtils;
import com.b.common.util.SingletonProvider;
import com.b.common.util.TimeUtil;
import com.cc.service.CoreService;
import com.express.relief.weather.clear.R;
import com.rallebex.lib.app_proxy.app.AppProxy;

import dl.toggle.ToggleItem;
import dl.weatherdata.WeatherManager;
import dl.channel.ChannelSupport;
import dl.color.ColorUtil;
import dl.state.ToggleState;
import dl.prefs.PrefsStore;
import dl.weathericon.WeatherIconUtil;
import dl.weather.ForestWeather;
import dl.weather.WeatherItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 常驻Toggle Notification
 */
public class ToggleNotification {

    protected NotificationManager notificationManager;
    /**
     * The four default actions; their clicked state steers selectItems, and refreshItems calls
     * reset on each one.
     */
    protected List<ToggleItem> items;
    protected Context context;
    /**
     * Read once in the constructor, so it reflects the moment the singleton was created, not the
     * moment of each build.
     */
    protected boolean nightMode;  //是否夜间模式
    protected static final CharSequence channelName = "WeatherCN";

    /**
     * create supplies the single instance that getInstance hands out through SingletonProvider.
     */
    protected static SingletonProvider<ToggleNotification> instanceHolder = new SingletonProvider<ToggleNotification>() {
        @Override
        protected ToggleNotification create() {
            return new ToggleNotification();
        }
    };

    protected ToggleNotification() {
        context = AppProxy.getContext();
        // Each individual call on this list is synchronized.
        items = Collections.synchronizedList(new ArrayList<ToggleItem>());
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        nightMode = WeatherIconUtil.isNight();

        // fillDefaults adds clean, boost, cpu and battery in that order, so index 0 is clean and
        // index 1 is boost; selectItems depends on those positions.
        fillDefaults(items);
    }

    public static ToggleNotification getInstance() {
        return instanceHolder.get();
    }

    /**
     * The layout is picked from the weather, and then the same weather fills it. A null weather
     * gives the default layout and the 16sp title path.
     */
    protected RemoteViews buildRemoteViews(Context context, ForestWeather weather) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), getLayoutId(weather));
        bindViews(remoteViews, weather);
        return remoteViews;
    }

    /**
     * White when ColorUtil reports the type's index as dark, otherwise the color_fff5a0 resource.
     * Example: notification_cpu maps to index 4, so its color depends on ColorUtil.isDark(4).
     */
    protected int getTextColor(String type) {
        if (ColorUtil.isDark(typeIndex(type))) {
            return Color.WHITE;
        }
        return ContextCompat.getColor(context, R.color.color_fff5a0);
    }

    /**
     * Maps an action type to the index ColorUtil.isDark takes: clean gives 1, battery 3 and cpu 4.
     * Every other type, boost and notification_notify_manager included, gives 2.
     */
    protected int typeIndex(String type) {
        switch (type) {
            case "notification_battery":
                return 3;
            case "notification_cpu":
                return 4;
            case "notification_clean":
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Draws a 30dp ring for the boost button, inset 3dp on each side. The progress arc is red when
     * ToggleState.isWarning and white otherwise; the rest of the circle is drawn in the
     * color_20_white tint.
     */
    protected Bitmap createProgressIcon() {
        Bitmap bitmap = Bitmap.createBitmap(DimenUtil.dp2px(context, 30), DimenUtil.dp2px(context, 30), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        if (ToggleState.isWarning) {
            paint.setColor(context.getResources().getColor(R.color.color_f03325));
        } else {
            paint.setColor(context.getResources().getColor(com.doads.shell.R.color.white));
        }
        paint.setStrokeWidth(10);
        paint.setAntiAlias(true);  // 设置画笔为抗锯齿
        paint.setStyle(Paint.Style.STROKE); // 设置画笔风格为空心

        RectF rectF = new RectF(DimenUtil.dp2px(context, 3), DimenUtil.dp2px(context, 3), DimenUtil.dp2px(context, 27), DimenUtil.dp2px(context, 27));  // 设置个新的长方形
        // ToggleState.percent is treated as 0 to 100 and scaled to degrees; 25 gives 90.
        float arc = (float) ((ToggleState.percent / 100.0) * 360);
        // A start angle of 270 is twelve o'clock and the sweep runs clockwise, so an arc of 90
        // covers twelve to three o'clock.
        canvas.drawArc(rectF, 270, arc, false, paint);  //根据进度画圆弧
        paint.setColor(context.getResources().getColor(R.color.color_20_white));
        // The remainder starts where the progress ends, because arc - 90 equals 270 + arc modulo
        // 360. For an arc of 90 it starts at 0 (three o'clock) and sweeps the remaining 270
        // degrees.
        canvas.drawArc(rectF, arc - 90, 360 - arc, false, paint);  //根据进度画圆弧
        return bitmap;
    }

    /**
     * Always returns two items; bindViews shows the first.
     */
    protected List<ToggleItem> selectItems() {
        List<ToggleItem> selected = new ArrayList<>();
        //首先，优先考虑没有点击过的
        List<ToggleItem> filtered = new ArrayList<>();
        for (ToggleItem item : items) {
            if (!item.isClicked()) {
                filtered.add(item);
            }
        }
        // With two or more unclicked items, they are sorted by code and the two lowest are taken.
        // Example: if only clean (101) was clicked, boost (102) and cpu (103) are chosen.
        if (filtered.size() >= 2) {
            Collections.sort(filtered, new Comparator<ToggleItem>() {
                @Override
                public int compare(ToggleItem o1, ToggleItem o2) {
                    return o1.getCode() - o2.getCode();
                }
            });
            selected.add(filtered.get(0));
            selected.add(filtered.get(1));
        } else if (filtered.size() == 0) {
            selected.add(items.get(0));
            selected.add(items.get(1));
        } else {
            // Exactly one unclicked item goes first. The second is clean (index 0), unless that
            // item is itself clean, in which case boost (index 1) is used so the pair holds no
            // duplicate.
            selected.add(filtered.get(0));
            if ("notification_clean".equals(filtered.get(0).getType())) {
                selected.add(items.get(1));
            } else {
                selected.add(items.get(0));
            }
        }

        // While the notification-manager entry has never been clicked and the device is offline,
        // that entry takes first place with code 100. The earlier first pick moves to second, and
        // the earlier second pick is dropped.
        if (!PrefsStore.getBoolean("toggle_noti_org_clicked") && !NetworkUtils.isConnected(context)) {
            ToggleItem noti = new ToggleItem();
            noti.setType("notification_notify_manager");
            noti.setText("通知管理");
            noti.setCode(100);
            ToggleItem keepsake = selected.get(0);
            selected.clear();
            selected.add(noti);
            selected.add(keepsake);
        }
        return selected;
    }

    protected boolean useService() {
        // This one flag decides both whether a channel is created and whether taps go to a service
        // or to a broadcast.
        return ChannelSupport.isSupported();
    }

    protected void createChannel() {
        if (!useService()) {
            return;
        }
        // A channel persists once created, so the lookup avoids recreating it. Lights, vibration
        // and sound are turned off only at first creation; on an existing channel the user's
        // settings govern these.
        if (notificationManager.getNotificationChannel("weatherToggle") == null) {
            NotificationChannel channel = new NotificationChannel("weatherToggle", channelName, NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
        }
    }

    protected void bindViews(RemoteViews remoteViews, ForestWeather weather) {
        List<ToggleItem> toggleItems = selectItems();
        // Tapping the button fires the action for that item's type, using request code code +
        // 2000.
        remoteViews.setOnClickPendingIntent(R.id.toggle_fl_btn_1, buildActionIntent(toggleItems.get(0).getType(), toggleItems.get(0).getCode()));
        remoteViews.setTextViewText(R.id.toggle_tv_text_1, toggleItems.get(0).getText());
        // Boost shows the drawn progress ring and a percent label; every other type shows a static
        // drawable and hides the label.
        if ("notification_boost".equals(toggleItems.get(0).getType())) {
            remoteViews.setImageViewBitmap(R.id.toggle_iv_icon_1, createProgressIcon());
            remoteViews.setViewVisibility(R.id.toggle_tv_boost_percent_1, View.VISIBLE);
            remoteViews.setTextViewText(R.id.toggle_tv_boost_percent_1, ToggleState.percent + "%");
        } else {
            remoteViews.setImageViewResource(R.id.toggle_iv_icon_1, iconFor(toggleItems.get(0).getType()));
            remoteViews.setViewVisibility(R.id.toggle_tv_boost_percent_1, View.GONE);
        }
        remoteViews.setTextColor(R.id.toggle_tv_text_1, getTextColor(toggleItems.get(0).getType()));

        // The content area and the weather icon both open the same content intent.
        remoteViews.setOnClickPendingIntent(R.id.toggle_rl_content_wrapper, buildContentIntent(weather));
        remoteViews.setOnClickPendingIntent(R.id.toggle_notification_checker_icon, buildContentIntent(weather));

        // Weather text is filled in only when at least one forecast exists, with a 21sp title.
        // Otherwise the title is set to 16sp and the layout's own text stays.
        if (weather != null && weather.forecasts != null && weather.forecasts.size() > 0) {
            remoteViews.setTextViewTextSize(R.id.toggle_notification_checker_title, TypedValue.COMPLEX_UNIT_SP, 21);
            WeatherItem weatherItem = weather.forecasts.get(0);
            String title = weatherItem.temperature;

            // Shown as low-high, so lowTemp 12 and highTemp 18 give "12-18". A highTemp of five or
            // more characters is shown alone.
            String content = weather.lowTemp + "-" + weather.highTemp;
            if (weather.highTemp.length() >= 5) {
                content = weather.highTemp;
            }
            remoteViews.setImageViewResource(R.id.toggle_notification_checker_icon, WeatherIconUtil.getIconRes(weatherItem.weather));
            remoteViews.setTextViewText(R.id.toggle_notification_checker_title, title);
            remoteViews.setTextViewText(R.id.toggle_notification_checker_content, content);

            //填充模板中的天气数据
            remoteViews.setTextViewText(R.id.toggle_tv_unit, "°C");
            remoteViews.setTextViewText(R.id.toggle_tv_weather_info, weatherItem.weather);
            // Reads as direction, then 风, then level, then 级.
            remoteViews.setTextViewText(R.id.toggle_tv_notification_wind_level, weatherItem.windDirection + "风" + weatherItem.windLevel + "级");

        } else {
            remoteViews.setTextViewTextSize(R.id.toggle_notification_checker_title, TypedValue.COMPLEX_UNIT_SP, 16);
        }
    }

    protected PendingIntent buildContentIntent(ForestWeather weather) {
        // The action is the package name plus "_" plus the action_weatherInfo string when a
        // forecast exists, and plus "notification_boost" otherwise.
        String actionName = AppProxy.getContext().getPackageName() + "_";
        if (weather != null && weather.forecasts != null && weather.forecasts.size() > 0) {
            actionName += context.getString(R.string.action_weatherInfo);
        } else {
            actionName += "notification_boost";
        }
        Intent intent = new Intent(actionName);
        // setPackage limits delivery to this app's own components.
        intent.setPackage(context.getPackageName());
        intent.putExtra("jumpFrom", "notification");
        // Both content taps share request code 10020 with FLAG_UPDATE_CURRENT. Each build
        // therefore refreshes the extras of any earlier PendingIntent that has the same action.
        return useService() ?
                PendingIntent.getService(context, 10020, intent, PendingIntent.FLAG_UPDATE_CURRENT) :
                PendingIntent.getBroadcast(context, 10020, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    @SuppressLint("ResourceType")
    public Notification build() {
        // refreshItems runs first so that expired items are reset before selectItems reads them.
        // createChannel runs before the builder that names weatherToggle.
        refreshItems();
        ForestWeather weather = WeatherManager.getInstance().getCurrentWeather();

        Notification notification;
        createChannel();
        int smallIcon;
        // The small icon follows the first forecast's weather, or falls back to the launcher icon
        // when there is no forecast.
        if (weather != null && weather.forecasts != null && weather.forecasts.size() > 0) { //天气图标
            smallIcon = WeatherIconUtil.getIconRes(weather.forecasts.get(0).weather);
        } else {
            smallIcon = R.mipmap.ic_launcher;
        }
        // Without channel support the plain builder is used at default priority. With it, the
        // builder targets weatherToggle, auto-cancels and stamps the current time.
        if (!useService()) {
            notification = new NotificationCompat.Builder(context)
                    .setContentTitle("")   // 设置通知栏标题
                    .setContentText("")
                    .setPriority(Notification.PRIORITY_DEFAULT)
                    .setContent(buildRemoteViews(context, weather))
                    .setGroup("WeatherGroup")
                    .setSmallIcon(smallIcon)
                    .build();
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            TypedValue value = new TypedValue();
            context.getResources().getValue(R.mipmap.ic_launcher, value, true);
            options.inTargetDensity = value.density;
            options.inScaled = false;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "weatherToggle").setChannelId("weatherToggle")
                    .setAutoCancel(true)
                    .setContentTitle("")
                    .setContentText("")
                    .setVibrate(new long[]{0})
                    .setWhen(System.currentTimeMillis())
                    .setSmallIcon(smallIcon)
                    .setGroup("WeatherGroup")
                    .setContent(buildRemoteViews(context, weather));

            notification = builder.build();
        }
        return notification;
    }

    /**
     * Clean, battery and cpu pick a white or a dark drawable through the same ColorUtil index test
     * as getTextColor. bindViews never sends boost here, and any other type gets the notification
     * drawable.
     */
    protected int iconFor(String type) {
        switch (type) {
            case "notification_battery":
                return ColorUtil.isDark(typeIndex(type)) ? R.drawable.icon_toggle_battery_white : R.drawable.icon_toggle_battery;
            case "notification_cpu":
                return ColorUtil.isDark(typeIndex(type)) ? R.drawable.icon_toggle_cpu_white : R.drawable.icon_toggle_cpu;
            case "notification_clean":
                //根据底色，判断选中白色或者黑色
                return ColorUtil.isDark(typeIndex(type)) ? R.drawable.icon_toggle_clean_white : R.drawable.icon_toggle_clean;
            default:
                return R.drawable.icon_toggle_notification;
        }
    }

    protected PendingIntent buildActionIntent(String type, int code) {
        // Example: code 101 gives 2101, and the notification-manager item (100) gives 2100. The
        // action is the package name plus "_" plus the type.
        int requestCode = code + 2000;
        Intent intent = new Intent(AppProxy.getContext().getPackageName() + "_" + type);
        intent.setPackage(context.getPackageName());
        return useService() ?
                PendingIntent.getService(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT) :
                PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    protected void refreshItems() {
        // A stored value of 0 means no timestamp exists yet, so the current time is written and
        // then read back.
        long last = PrefsStore.getLong("last_toggle_t");
        if (last == 0) {
            PrefsStore.putLong("last_toggle_t", System.currentTimeMillis());
            last = PrefsStore.getLong("last_toggle_t");
        }
        // When TimeUtil.isExpired reports the stamp as expired, every item is reset and the stamp
        // moves to now, which starts a new period.
        if (TimeUtil.isExpired(last)) {
            for (ToggleItem item : items) {
                item.reset();
            }
            PrefsStore.putLong("last_toggle_t", System.currentTimeMillis());
        }
    }

    /**
     * Same steps as ToggleController.startToggleService: the switchToggle preference gate, then
     * CoreService started as a foreground service on API 26 and above.
     */
    public void startCoreService(Context context) {
        if (!PrefsStore.getBoolean("switchToggle", true)) {
            return;
        }
        Context appCtx = context.getApplicationContext();

        if (appCtx != null) {
            try {
                Intent intent = new Intent(appCtx, CoreService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    appCtx.startForegroundService(intent);
                } else {
                    appCtx.startService(intent);
                }
            } catch (RuntimeException e) {
                Log.w("UTAG", "Unknown error", e);
            }
        }
    }

    /**
     * Codes 101 to 104 set the sort order in selectItems and give the request codes 2101 to 2104
     * in buildActionIntent.
     */
    protected void fillDefaults(List<ToggleItem> defaultItems) {
        ToggleItem clean = new ToggleItem();
        clean.setCode(101);
        clean.setPriority(2);
        clean.setText("清理");
        clean.setType("notification_clean");
        defaultItems.add(clean);

        ToggleItem boost = new ToggleItem();
        boost.setCode(102);
        boost.setType("notification_boost");
        boost.setPriority(3);
        boost.setText("加速");
        defaultItems.add(boost);

        ToggleItem cpu = new ToggleItem();
        cpu.setCode(103);
        cpu.setType("notification_cpu");
        cpu.setPriority(3);
        cpu.setText("降温");
        defaultItems.add(cpu);

        ToggleItem battery = new ToggleItem();
        battery.setCode(104);
        battery.setType("notification_battery");
        battery.setPriority(2);
        battery.setText("省电");
        defaultItems.add(battery);
    }

    /**
     * With a forecast: the night layout when nightMode is set, else the bad-weather layout when
     * WeatherIconUtil flags the first forecast's weather, else the normal layout. Without a
     * forecast the result is always the normal layout.
     */
    protected int getLayoutId(ForestWeather weatherResponse) {
        if (weatherResponse != null && weatherResponse.forecasts != null && weatherResponse.forecasts.size() > 0) {
            WeatherItem weatherItem = weatherResponse.forecasts.get(0);
            if (nightMode) {
                return R.layout.notification_tools_toggle_night;
            } else {
                return WeatherIconUtil.isBadWeather(weatherItem.weather) ? R.layout.notification_tools_toggle_bad_weather : R.layout.notification_tools_toggle;
            }
        }
        return R.layout.notification_tools_toggle;
    }

}
