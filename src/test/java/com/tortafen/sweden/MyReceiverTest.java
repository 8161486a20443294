/*
 * Checks that the receiver turns the word of the day saved at launch into a notification. The app
 * is started first so the word preferences file holds Word and Meaning. The receiver is then
 * called directly with an empty intent. The notification posted with id 0 must contain both
 * strings and open MainActivity when tapped.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyReceiverTest {

    @Test
    public void broadcastPostsTheStoredWordOfTheDay() {
        MainActivity main = MainActivityTest.start();
        SharedPreferences stored = main.getSharedPreferences("word", Context.MODE_PRIVATE);

        // onReceive is called by hand on the application context, which is enough to post.
        new MyReceiver().onReceive(main.getApplicationContext(), new Intent());

        NotificationManager manager = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(0);
        String text = notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString();
        assertTrue(text, text.contains(stored.getString("Word", null)) && text.contains(stored.getString("Meaning", null)));
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
    }
}
