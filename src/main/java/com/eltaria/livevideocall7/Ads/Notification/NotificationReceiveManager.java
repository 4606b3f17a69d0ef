/*
 * Decides on each broadcast whether to post a reminder notification. onReceive reads a
 * "|"-separated hour list and message list from the "AdsData" preferences, or uses built-in
 * defaults. If the current hour of day is in the list, it passes one randomly chosen message to
 * showNotification. That method builds a notification that opens SplashActivity, creates the
 * channel on Android O and later, and posts it. The field appName is shared between these steps:
 * showNotification sets it and then uses it as the channel id.
 */
package com.eltaria.livevideocall7.Ads.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.eltaria.livevideocall7.Ads.AdsActivity.SplashActivity;

import com.ssa.livevideocall.livetalk.randomvideocallapp.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Random;

public class NotificationReceiveManager extends BroadcastReceiver {
    /**
     * Reset from the app_name resource on every showNotification call, then used as both the
     * channel id and the channel name.
     */
    public String appName;

    public NotificationReceiveManager() {

    }

    /**
     * A null message posts nothing. appName is still updated first.
     */
    public void showNotification(Context context, String message) {
        appName = context.getResources().getString(R.string.app_name);
        if (message != null) {
            Intent intent = new Intent(context, SplashActivity.class);
            // Intent.filterEquals compares data and action, so these per-call timestamped values
            // keep getActivity from matching an earlier pending intent.
            intent.setData(Uri.parse("custom://" + System.currentTimeMillis()));
            intent.setAction("actionstring" + System.currentTimeMillis());
            // If SplashActivity is already on top, it is reused through onNewIntent. If it sits
            // lower in the task, the activities above it are finished.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Request code 0 is shared by every call; uniqueness comes only from the data and
            // action set above.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);

            String channelId = appName;

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId);
            int icon = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP
                    ? com.ssa.livevideocall.livetalk.randomvideocallapp.R.drawable.notification_icon
                    : com.ssa.livevideocall.livetalk.randomvideocallapp.R.drawable.ic_icon;
            builder.setSmallIcon(icon);
            builder.setContentText(message);
            builder.setAutoCancel(true);
            builder.setColor(context.getResources()
                    .getColor(com.ssa.livevideocall.livetalk.randomvideocallapp.R.color.buttonColor));
            builder.setContentIntent(pendingIntent);
            // Builder priority only applies below Android O. From O onward, the channel's
            // IMPORTANCE_DEFAULT decides how the notification is shown.
            builder.setPriority(NotificationCompat.PRIORITY_LOW);
            builder.setCategory("service");
            builder.setWhen(System.currentTimeMillis());
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            // The sound plays on the default stream, as a notification (content type 4, usage 5).
            builder.setSound(defaultSoundUri);
            builder.setContentTitle(context.getResources().getString(R.string.app_name));
            Notification notification = builder.build();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            NotificationChannel notificationChannel = null;
            // Creating a channel whose id already exists does not make a duplicate, so calling
            // this on every notification is harmless. Below O the channel stays null and is never
            // used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // The id is always 1, so each new notification replaces any earlier one from this
            // receiver that is still showing.
            notificationManager.notify(1, notification);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Defaults: five hours, 9, 12, 15, 18 and 21, and two messages. Only the hour is checked,
        // so any broadcast during a listed hour can post.
        String time = "9|12|15|18|21";
        String msg = "Come back to see whats new!|rewards unlocked! click to check now!";

        // A stored value replaces the defaults; with nothing stored, the defaults stay.
        if (context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString("noti_time", null) != null) {
            // The "0" fallback only applies if the key disappears between the null check and this
            // read.
            time = context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString("noti_time", "0");
        }

        if (context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString("noti_text", null) != null) {
            msg = context.getSharedPreferences("AdsData", Context.MODE_PRIVATE).getString("noti_text", "0");
        }

        // With a stored "0" the list holds only "0", which never equals an hour, so nothing is
        // shown.
        String[] hours = time.split("\\|");
        String[] messages = msg.split("\\|");

        // Any exception from the split lists, the date formatting or showNotification is
        // swallowed, and the broadcast ends without a notification.
        try {
            ArrayList<String> timeList = new ArrayList<>();
            timeList.addAll(Arrays.asList(hours));
            // An hour matches zero-padded ("09", from "HH") or not ("9", from "H").
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH");
            Date date = new Date();
            // Example: at 09:40, "HH" gives "09" and "H" gives "9", and the default list contains
            // "9", so it matches. At 15:05 both formats give "15".
            if (timeList.contains(dateFormat.format(date)) || timeList.contains(new SimpleDateFormat("H").format(date))) {
                // Picks an index in [0, messages.length). With the defaults that is index 0 or 1.
                // An empty stored text splits to one empty message.
                showNotification(context, messages[new Random().nextInt(messages.length)]);
            }
        } catch (Exception e) {
        }
    }
}
