package com.tortafen.sweden;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

/**
 * Wraps the API 26 channel and builder constructors so callers guard them with one version check.
 */
final class NotificationHelper {
    private NotificationHelper() {}

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static NotificationChannel createChannel(String channelID, CharSequence name, int importance) {
        return new NotificationChannel(channelID, name, importance);
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    public static Notification.Builder createBuilder(Context context, String channelID) {
        return new Notification.Builder(context, channelID);
    }
}
