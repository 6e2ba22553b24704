package com.global.imac.global360.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/** Builds the app's notifications, creating the channel they are posted on first. */
public final class NotificationExpress {

    /** What a notification says: its state, title and text, an optional image, and what a tap opens. */
    public static class NotificationData {
        private final String state;
        private final String title;
        private final String text;
        private final Bitmap image;
        private final PendingIntent intent;

        public NotificationData(String state, String title, String text, Bitmap image, PendingIntent intent) {
            this.state = state;
            this.title = title;
            this.text = text;
            this.image = image;
            this.intent = intent;
        }
    }

    private NotificationExpress() {
    }

    /**
     * The notification on channelId (created, named after its id, if it doesn't exist yet);
     * autoCancel closes it when it is tapped.
     */
    public static Notification CreaNotificacion(Context context, String channelId, NotificationData data, boolean autoCancel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = context.getSystemService(NotificationManager.class);
            if (manager.getNotificationChannel(channelId) == null) {
                manager.createNotificationChannel(new NotificationChannel(channelId, channelId, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.stat_sys_download_done)
                .setContentTitle(data.title)
                .setContentText(data.text)
                .setSubText(data.state)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(data.text))
                .setLargeIcon(data.image)
                .setContentIntent(data.intent)
                .setAutoCancel(autoCancel)
                .build();
    }
}
