/*
 * Posts notifications and records their ids in the push_notification preferences file so
 * cancelNotifications can remove them later, and provides a short vibration helper. Each
 * notification id is the current time in seconds and is also the PendingIntent request code. Two
 * notifications posted within the same second therefore share an id, and the later one replaces
 * the earlier. On API 26 and above the channel is created before notify.
 */
package com.torvador.lvnuo.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.torvador.lvnuo.R;

import java.util.HashSet;
import java.util.Set;

public class NotificationHelper {

    /**
     * 显示通知到通知栏
     *
     * @param context context
     * @param intent  通知点击后跳转的页面
     * @param title   通知标题
     * @param content 通知内容
     */
    public static void showNotification(Context context, Intent intent, String title, String content) {
        int notificationId = (int) (System.currentTimeMillis() / 1000L);
        SharedPreferences sharedPreferences = context.getSharedPreferences(PushConstants.PREFS_NAME, Context.MODE_PRIVATE);
        // The set from getStringSet is copied before adding, because the returned instance must
        // not be changed in place.
        Set<String> push_id = new HashSet<>(sharedPreferences.getStringSet(PushConstants.PUSH_ID_KEY, new HashSet<>()));
        push_id.add(String.valueOf(notificationId));
        sharedPreferences.edit().putStringSet(PushConstants.PUSH_ID_KEY, push_id).apply();

        String channelId = "channel_dorriza_yiqu_01";
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
        builder.setContentTitle(title);
        builder.setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        // The per-notification request code keeps the PendingIntents apart. FLAG_UPDATE_CURRENT
        // updates the extras if a code repeats.
        builder.setContentIntent(PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT));
        //设置声音,震动
        Uri defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // No delay, then vibrate 1000 ms, pause 1000 ms and vibrate 1000 ms.
        long[] vibPattern = {0, 1000, 1000, 1000};
        builder.setVibrate(vibPattern);
        builder.setSound(defaultUri);
        //设置可以清除
        builder.setAutoCancel(true);
        //获取NotificationManager用来管理Notification
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and above the channel, not the builder, decides sound and vibration, and
            // its settings stay fixed after it is first created.
            NotificationChannel channel = new NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        notificationManager.notify(notificationId, builder.build());
    }

    public static void cancelNotifications(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PushConstants.PREFS_NAME, Context.MODE_PRIVATE);
        Set<String> push_id = sharedPreferences.getStringSet(PushConstants.PUSH_ID_KEY, new HashSet<>());
        if (push_id.size() > 0) {
            NotificationManager systemService = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            for (String id : push_id) {
                // The ids are stored as strings and turned back into ints here.
                systemService.cancel(Integer.valueOf(id));
            }
        }
        // clear() empties the whole push_notification file, including any other keys kept there.
        sharedPreferences.edit().clear().apply();
    }


    public static void vibrate(Context context){
        //设置震动
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        // No delay, then 100 ms on, 100 ms off and 100 ms on. A repeat index of -1 plays the
        // pattern once.
        long[] patten = {0, 100, 100, 100};
        if(vibrator != null)
            vibrator.vibrate(patten, -1);
    }

}
