/*
 * Runs the launched app through its main flows: the first dictionary page, endless scrolling,
 * search in both languages, the favourites tab, the settings item, the exit dialog, the stored
 * word of the day and opening a row. The shared start helper, also used by the other screen tests,
 * runs AsyncTask work on the calling thread and drains the main looper. As a result, what
 * MainActivity sets off at launch has finished before any assertion. Lists are read from the
 * adapter of the WordListFragment placed in fragment_layout.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    /** Starts the app as its launcher does; the word-of-the-day task runs on the main thread, so it has finished. */
    static MainActivity start() {
        // With Runnable::run as executor, each AsyncTask body runs inline when it is executed
        // rather than on a pool thread. Without that, the word-of-the-day preferences could still
        // be empty when tests read them.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drains posted main-thread work, such as AsyncTask result callbacks and fragment commits.
        idle();
        return main;
    }

    @Before
    public void launch() {
        activity = start();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private WordListFragment wordList() {
        return (WordListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
    }

    private List<String> shownWords() {
        List<String> words = new ArrayList<>();
        for (Word w : wordList().adapter.data_list) words.add(w.getWord());
        return words;
    }

    private void selectTab(int id) {
        // The tab change commits a fragment transaction that only happens once the looper runs,
        // hence the idle.
        activity.bottomNavigationView.setSelectedItemId(id);
        idle();
    }

    @Test
    public void launchShowsFirstPageOfDictionary() {
        // The first page of 25 words, in table order, from the bundled database
        assertEquals("hej", shownWords().get(0));
        assertEquals("träd", shownWords().get(24));
        RecyclerView list = activity.findViewById(R.id.word_list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("hej", ((TextView) row.findViewById(R.id.list_title)).getText().toString());
        assertEquals("مرحبا", ((TextView) row.findViewById(R.id.list_meaning)).getText().toString());
    }

    @Test
    public void scrollingAppendsNextPage() {
        int shown = shownWords().size();
        RecyclerView list = activity.findViewById(R.id.word_list);
        // After the scroll exactly one more page of 25 must be appended, and the list must now
        // reach hand, the last of the 75 rows.
        list.scrollBy(0, 3000);
        idle();
        assertEquals(shown + 25, shownWords().size());
        assertEquals("hand", shownWords().get(74));
    }

    @Test
    public void searchFindsPrefixInEitherLanguageAndClearingReturnsToDictionary() {
        SearchView searchView = (SearchView) activity.toolbar.getMenu().findItem(R.id.nav_search).getActionView();
        // Capital HU still finds hus and hund, so matching ignores case.
        searchView.setQuery("HU", false);
        assertEquals(List.of("hus", "hund"), shownWords());
        // An Arabic prefix matches meanings, here those of fisk and himmel.
        searchView.setQuery("سم", false);
        assertEquals(List.of("fisk", "himmel"), shownWords());

        // Clearing the query must restore the dictionary list and reset isSecond; idle lets that
        // reload run.
        searchView.setQuery("", false);
        idle();
        assertFalse(MainActivity.isSecond);
        assertEquals("hej", shownWords().get(0));
    }

    @Test
    public void favouritesTabListsSavedWordsOrSaysNoneFound() {
        selectTab(R.id.nav_fav);
        // With no favourites saved yet, the fragment shows the no-data text instead of rows.
        TextView noData = activity.findViewById(R.id.no_data);
        assertEquals(View.VISIBLE, noData.getVisibility());
        assertEquals(activity.getString(R.string.no_data_found), noData.getText().toString());

        MainActivity.dbManager.addTo(5, false);
        // Selecting the tab again rebuilds the list from the database, so the favourite just added
        // by id appears and the no-data text hides.
        selectTab(R.id.nav_fav);
        assertEquals(List.of("vatten"), shownWords());
        assertEquals(View.GONE, activity.findViewById(R.id.no_data).getVisibility());
    }

    @Test
    public void settingsItemOpensSettingActivity() {
        activity.toolbar.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void backAsksBeforeExit() {
        // A back press only opens a confirm dialog; tx_no must dismiss it and leave the activity
        // running.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tx_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tx_yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundTaskStoresWordOfTheDay() {
        // The launch task stores the word under Word and its meaning under Meaning in the word
        // preferences file. The loop checks that both came from one row, because a search can
        // return several rows sharing a prefix.
        SharedPreferences word = activity.getSharedPreferences("word", Context.MODE_PRIVATE);
        String stored = word.getString("Word", null);
        boolean found = false;
        for (Word w : MainActivity.dbManager.getSearchResult(stored)) {
            found |= w.getWord().equals(stored) && w.getMeaning().equals(word.getString("Meaning", null));
        }
        assertTrue(stored + " with its meaning is a dictionary row", found);
    }

    @Test
    public void tappingRowOpensDetailWithThatWord() {
        RecyclerView list = activity.findViewById(R.id.word_list);
        // Position 2 is the third row of the first page, hus, which is word id 3.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("hus", ((Word) started.getSerializableExtra(DetailActivity.EXTRA_DETAILS)).getWord());
    }
}
