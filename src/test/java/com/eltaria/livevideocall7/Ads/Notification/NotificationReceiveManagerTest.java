/*
 * Calls the notification receiver's onReceive directly, after storing the time and text
 * preferences it reads, and inspects the notification with id 1 through the shadow
 * NotificationManager. The positive case builds a "noti_time" value containing the current hour,
 * so the receiver posts the stored text under the fixed title. The negative case stores "xx",
 * which contains no hour, so nothing is posted.
 */
package com.eltaria.livevideocall7.Ads.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;

import ads.helper.AdsPreferences;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiveManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    @Test
    public void postsOneOfTheTextsAtAConfiguredHour() {
        // "HH" gives the two-digit 24-hour value, for example "09", which is appended after a "|"
        // so that one entry matches the current hour.
        String hour = new SimpleDateFormat("HH").format(new Date());
        AdsPreferences.putString(context, "noti_time", "xx|" + hour);
        AdsPreferences.putString(context, "noti_text", "Come and call");
        new NotificationReceiveManager().onReceive(context, new Intent());
        Notification posted = shadowOf(manager).getNotification(1);
        assertEquals("Come and call", shadowOf(posted).getContentText());
        assertEquals("Live Video Call", shadowOf(posted).getContentTitle());
    }

    @Test
    public void postsNothingAtOtherHours() {
        // "xx" contains no hour entry, so no hour matches and notification 1 stays absent.
        AdsPreferences.putString(context, "noti_time", "xx");
        new NotificationReceiveManager().onReceive(context, new Intent());
        assertNull(shadowOf(manager).getNotification(1));
    }
}
