/*
 * Checks the settings screen: the word-limit dialog and the share, rate and more-apps entries. The
 * click helper taps a view and returns whatever activity that tap started. The limit test then
 * starts the app's quiz to show that the saved value reaches it. The store test registers handling
 * activities with Robolectric's package manager to steer which intent more apps sends.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private SettingActivity settings;

    @Before
    public void open() {
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private Intent click(int id) {
        settings.findViewById(id).performClick();
        return shadowOf(settings).getNextStartedActivity();
    }

    /** Lets an activity of the given package handle the intent. */
    static void handle(PackageManager packageManager, Intent intent, String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        shadowOf(packageManager).addResolveInfoForIntent(intent, info);
    }

    @Test
    public void wordLimitDialogSavesOnlyTenToFiftyForTheNextQuiz() {
        settings.findViewById(R.id.linWordLimit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText limit = dialog.findViewById(R.id.etLimit);
        // 9 and 51 fall just outside 10 to 50 and give Invalid Value, while ten is not a number
        // and gives Add limit. In each case nothing is stored and the dialog stays open.
        for (String bad : new String[]{"9", "51", "ten"}) {
            limit.setText(bad);
            dialog.findViewById(R.id.txt_Save).performClick();
            assertEquals(bad.equals("ten") ? "Add limit" : "Invalid Value", ShadowToast.getTextOfLatestToast());
            assertNull(SPmanager.getPreference(settings, "limit"));
            assertTrue(dialog.isShowing());
        }
        // 50, the upper bound, is accepted and closes the dialog.
        limit.setText("50");
        dialog.findViewById(R.id.txt_Save).performClick();
        assertFalse(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idle();

        // The quiz started afterwards counts to 50, so the saved limit is what it uses.
        MainActivity main = QuizTest.startQuiz();
        assertEquals("1 / 50", ((TextView) main.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void shareRateAndMoreAppsSendTheirIntents() {
        String storePage = "https://play.google.com/store/apps/details?id=com.tortafen.sweden";
        Intent share = click(R.id.linShareApp);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the app message followed by the store page on a new line.
        assertEquals(settings.getString(R.string.share_app_msg) + "\n" + storePage, share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(storePage, click(R.id.linRateApp).getDataString());

        // With no store app, more apps falls back to the web page
        shadowOf(settings.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/developer?id=Tortafen"));
        handle(settings.getPackageManager(), web, "browser");
        assertEquals(web.getData(), click(R.id.linMoreApp).getData());
        Intent store = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:Tortafen"));
        handle(settings.getPackageManager(), store, "store");
        assertEquals(store.getData(), click(R.id.linMoreApp).getData());
    }
}
