/*
 * Turns a broadcast into a notification showing the word and meaning that MainActivity's
 * background task last saved in the "word" preferences, with an empty string for either value if
 * nothing was saved. On API 26 and up it first registers a channel named after the app and builds
 * through NotificationHelper; older versions use the plain builder. Tapping the notification opens
 * MainActivity.
 */
package com.tortafen.sweden;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("word", Context.MODE_PRIVATE);
        Log.e("CheckWord12", sharedPreferences.getString("Word",""));
        Log.e("CheckMeaing12", sharedPreferences.getString("Meaning",""));
        String strText = sharedPreferences.getString("Word","");
        String strmeaning = sharedPreferences.getString("Meaning","");
        NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent i = new Intent(context, MainActivity.class);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops the activities above
        // it, rather than stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent for this target and
        // updates it on each broadcast.
        PendingIntent pendingI = PendingIntent.getActivity(context, 0, i, PendingIntent.FLAG_UPDATE_CURRENT);
        Notification.Builder mBuilder = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The package name serves as the channel id, so every broadcast registers the same
            // channel again rather than adding a new one.
            String notificationChannelId = context.getPackageName();
            CharSequence name = context.getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = NotificationHelper.createChannel(notificationChannelId, name, importance);
            channel.enableVibration(true);
            // Pattern in milliseconds: wait 0, then vibrate for 500.
            long[] pattern = new long[]{0, 500};
            channel.setVibrationPattern(pattern);
            mNotifyMgr.createNotificationChannel(channel);
            mBuilder = NotificationHelper.createBuilder(context, channel.getId());
        } else {
            mBuilder = new Notification.Builder(context);
        }
        if (mBuilder != null) {
            mBuilder.setSmallIcon(R.drawable.small);
        }
        Bitmap bm = BitmapFactory.decodeResource(context.getResources(), R.drawable.logo);
        // The logo is scaled to 100 by 100 pixels for the large icon, without filtering.
        Bitmap scaledbm = Bitmap.createScaledBitmap(bm, 100, 100, false);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setContentTitle(context.getResources().getString(R.string.dictionary))
                .setContentText(context.getResources().getString(R.string.word) + " : " + strText + "  " +
                context.getResources().getString(R.string.meaning) + " : " + strmeaning)
                .setAutoCancel(true)
                .setLargeIcon((scaledbm))
                .setSound(uri)
                .setContentIntent(pendingI);

        // Because the id is always 0, each new notification replaces the previous one.
        mNotifyMgr.notify(0, mBuilder.build());
    }
}
