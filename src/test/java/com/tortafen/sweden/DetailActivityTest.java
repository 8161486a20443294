/*
 * Drives the word detail screen the way a tapped row opens it, after a full app start, with word
 * id 3 (hus, بيت) read from MainActivity.dbManager. The tests cover showing the word and recording
 * it in history, toggling the bookmark, speech across a stop and restart, the share intent, the
 * two link views, and the interstitial counter. Favourite and history checks read back through the
 * same static dbManager the screen writes to. That is why a change made on the detail screen shows
 * up in MainActivity's tabs and in later opens.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {
    private MainActivity main;
    private Word word;

    @Before
    public void launchMain() {
        main = MainActivityTest.start();
        word = MainActivity.dbManager.getWordById(3);
    }

    /** Starts DetailActivity as a tapped row does. */
    private ActivityController<DetailActivity> open() {
        // Each call builds a fresh DetailActivity from the same serialized Word, so a later open
        // sees whatever an earlier one stored.
        return Robolectric.buildActivity(DetailActivity.class,
                new Intent(main, DetailActivity.class).putExtra(DetailActivity.EXTRA_DETAILS, word)).setup();
    }

    /**
     * Returns the drawable resource the view's background was created from, which is how the
     * bookmark state is read.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void showsWordAndRecordsItInHistory() {
        DetailActivity detail = open().get();
        assertEquals("hus", ((TextView) detail.findViewById(R.id.txt_word)).getText().toString());
        assertEquals("بيت", ((TextView) detail.findViewById(R.id.txt_meaning)).getText().toString());
        // getWords(true, 0) reads history, and the word just opened must be first.
        assertEquals("hus", MainActivity.dbManager.getWords(true, 0).get(0).getWord());
    }

    @Test
    public void favouriteButtonSavesThenRemoves() {
        DetailActivity detail = open().get();
        View fav = detail.findViewById(R.id.fav_btn);
        fav.performClick();
        // After saving, the button shows ic_add_bookmark; after removing, it shows
        // ic_remove_bookmark.
        assertEquals(R.drawable.ic_add_bookmark, background(fav));
        // Switching tab on the still-running main activity rebuilds the favourites list, which
        // must now start with hus.
        main.bottomNavigationView.setSelectedItemId(R.id.nav_fav);
        shadowOf(Looper.getMainLooper()).idle();
        WordListFragment favs = (WordListFragment) main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        assertEquals("hus", favs.adapter.data_list.get(0).getWord());

        fav.performClick();
        assertEquals(R.drawable.ic_remove_bookmark, background(fav));
        assertFalse(MainActivity.dbManager.checkFav(word.getId()));
        // A saved word opens with the saved look
        MainActivity.dbManager.addTo(word.getId(), false);
        assertEquals(R.drawable.ic_add_bookmark, background(open().get().findViewById(R.id.fav_btn)));
    }

    @Test
    public void speakSaysWordThenMeaningAlsoAfterAnotherAppWasInFront() {
        // Marks Swedish as available in Robolectric's text-to-speech shadow before the screen
        // creates its engine.
        ShadowTextToSpeech.addLanguageAvailability(new Locale("sv"));
        ActivityController<DetailActivity> controller = open();
        DetailActivity detail = controller.get();
        detail.findViewById(R.id.btnSpeak).performClick();
        assertEquals(List.of("hus", "بيت"), shadowOf(detail.tts).getSpokenTextList());

        // After a full pause-to-resume cycle the spoken list again holds just the two items, so
        // detail.tts is a new engine by then, and it must not be shut down.
        controller.pause().stop().restart().start().resume();
        detail.findViewById(R.id.btnSpeak).performClick();
        assertFalse(shadowOf(detail.tts).isShutdown());
        assertEquals(List.of("hus", "بيت"), shadowOf(detail.tts).getSpokenTextList());
    }

    @Test
    public void shareSendsWordMeaningAndMessage() {
        DetailActivity detail = open().get();
        detail.findViewById(R.id.btnShare).performClick();
        Intent sent = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        String text = sent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("hus") && text.contains("بيت") && text.contains(detail.getString(R.string.share_app_msg)));
    }

    @Test
    public void linksOpenFacebookAndTheOtherAppOrItsStorePage() {
        DetailActivity detail = open().get();
        detail.findViewById(R.id.textView).performClick();
        // Only the scheme is checked: the first link must open an fb: URI.
        assertEquals("fb", shadowOf(detail).getNextStartedActivity().getData().getScheme());

        detail.findViewById(R.id.textView2).performClick();
        // With nothing yet handling the other app's launcher intent, the tap opens its store page
        // instead.
        assertEquals("market://details?id=com.language.Swedish_arb",
                shadowOf(detail).getNextStartedActivity().getDataString());

        // Once a launcher activity is registered for that package, the same tap starts the app
        // itself.
        SettingActivityTest.handle(detail.getPackageManager(), new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.language.Swedish_arb"), "com.language.Swedish_arb");
        detail.findViewById(R.id.textView2).performClick();
        assertEquals("com.language.Swedish_arb", shadowOf(detail).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void everyFourthOpenOrBackAsksForAnInterstitial() {
        // Starting at 1, the first open makes it 2, back makes it 3, and the next open makes it 4,
        // the count that requests an ad.
        Constant.adCount = 1;
        AdsUtility.isInterstitial = true;
        ActivityController<DetailActivity> first = open();
        first.get().onBackPressed();
        assertTrue(AdsUtility.isInterstitial);
        // The fourth count asks; the stand-in loads none and says so
        DetailActivity fourth = open().get();
        assertEquals(4, Constant.adCount);
        // The ad load reports failure straight to its callback, which has already cleared the
        // flag.
        assertFalse(AdsUtility.isInterstitial);

        // With no ad loaded, the caller goes on at once
        boolean[] finished = {false};
        AdsUtility.showInterAds(fourth, () -> finished[0] = true);
        assertTrue(finished[0]);
    }
}
