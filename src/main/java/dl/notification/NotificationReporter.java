/*
 * Schedules two notification-bar prompts. scheduleOrgBother queues a display-type 1003 request
 * through BotherNotificationScheduler and records it in NotificationStats. reportClearedRecords
 * reads every stored NotificationRecord and publishes the count to ToggleState. When there are no
 * records it cancels the clear prompt; otherwise it schedules a display-type 1002 request listing
 * the record count and the distinct apps behind them.
 */
package dl.notification;

import android.annotation.SuppressLint;
import android.content.Context;

import com.d.database.db.ExpressDatabase;
import com.d.database.entity.NotificationRecord;

import dl.request.NotificationRequest;
import dl.schedule.BotherNotificationScheduler;
import dl.schedule.ClearNotificationScheduler;
import dl.scheduler.Schedulers;
import dl.state.ToggleState;
import dl.stats.NotificationStats;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

 public class NotificationReporter{
    /**
     * 通知栏组织打扰
     * @param context
     */
    public static void scheduleOrgBother(Context context) {
        BotherNotificationScheduler.Builder builder = BotherNotificationScheduler.builder(context.getApplicationContext());
        builder.setId("notification_org_id_bother");
        builder.setName("notification_org_name_bother");
        // Request id 20001 differs from the clear prompt's 20002, keeping the two scheduled
        // requests distinct.
        builder.setRequestId(20001);
        builder.setInterval(16);
        BotherNotificationScheduler scheduler = builder.build();
        NotificationRequest request = new NotificationRequest();
        request.setDisplayType(1003);
        scheduler.schedule(request);

        NotificationStats.onBotherScheduled();
    }

    @SuppressLint("CheckResult")
    public static void reportClearedRecords(final Context context) {
        // Both subscribeOn and observeOn use the IO scheduler, so the database read and the
        // scheduling in doOnNext run off the main thread.
        ExpressDatabase.getInstance(context.getApplicationContext())
                .getRecordDao()
                .getAll()
                .toObservable()
                .subscribeOn(Schedulers.ioSchedulerOrDefault())
                .observeOn(Schedulers.ioSchedulerOrDefault())
                .doOnNext(new Consumer<List<NotificationRecord>>() {
                    @Override
                    public void accept(List<NotificationRecord> notificationRecords) throws Exception {
                        // A fresh scheduler is built for every emitted list with the same id,
                        // name, request id and interval, so each emission configures it
                        // identically.
                        ClearNotificationScheduler.Builder builder = ClearNotificationScheduler.builder(context.getApplicationContext());
                        builder.setId("notification_org_id_clear");
                        builder.setName("notification_org_name_clear");
                        builder.setRequestId(20002);
                        builder.setInterval(16);
                        ClearNotificationScheduler scheduler = builder.build();

                        // Stored before the empty check, so a count of 0 is published too.
                        ToggleState.notificationRecordCount = notificationRecords.size();

                        if (notificationRecords.size() <= 0) {
                            scheduler.cancel(); // 这个地方 是否也要取消掉？
                            return;
                        }

                        List<String> apps = new ArrayList<>();
                        // Keeps first-seen order and skips null package names; records from a, b,
                        // a, null give apps [a, b] while the count stays 4.
                        for (NotificationRecord record : notificationRecords) {
                            if (record.getPackageName() != null
                                    && !apps.contains(record.getPackageName())) {
                                apps.add(record.getPackageName());
                            }
                        }

                        // 添加显示数据，然后触发
                        NotificationRequest request = new NotificationRequest();
                        request.setCount(String.valueOf(notificationRecords.size()));
                        request.setPackageNames(apps);
                        request.setDisplayType(1002);

                        scheduler.schedule(request);

                        NotificationStats.onClearScheduled();
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                })
                .subscribe();
    }


}
