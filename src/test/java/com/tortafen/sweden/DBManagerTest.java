/*
 * Exercises DBManager directly, without starting an activity: 25-row paging, prefix search,
 * favourites, quiz draws, and a second instance finding the copied file. The expected words follow
 * the bundled table, where ids 3, 5 and 7 are hus, vatten and mjölk, and the last page of the 75
 * rows runs from röd to hand.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {
    private DBManager db;

    @Before
    public void open() {
        MainActivity.isSecond = false;
        db = new DBManager(RuntimeEnvironment.getApplication());
    }

    private static List<String> words(List<Word> list) {
        List<String> words = new ArrayList<>();
        for (Word w : list) words.add(w.getWord());
        return words;
    }

    @Test
    public void pagesHoldTwentyFiveRowsFromTheOffsetUntilTheEnd() {
        // Offset 50 gives rows 51 to 75, the last full page. Offset 75 is past the end, and it
        // yields an empty list rather than an error.
        List<Word> last = db.getWords(50);
        assertEquals(25, last.size());
        assertEquals("röd", last.get(0).getWord());
        assertEquals("hand", last.get(24).getWord());
        assertTrue(db.getWords(75).isEmpty());
    }

    @Test
    public void searchMatchesOnlyPrefixesOfWordOrMeaning() {
        // A match inside a word, such as und in hund, must not count. Switching isSecond to true
        // makes an Arabic prefix match against meanings.
        assertTrue(db.getSearchResult("und").isEmpty());
        assertTrue(db.getSearchResult("طبخ").isEmpty());
        MainActivity.isSecond = true;
        assertEquals(List.of("bröd"), words(db.getSearchResult("خب")));
    }

    @Test
    public void favouritesListSavedIdsAndForgetOnlyTheRemovedOne() {
        db.addTo(3, false);
        db.addTo(7, false);
        // getWords(false, 0) lists favourites, so saving ids 3 and 7 yields hus then mjölk.
        assertEquals(List.of("hus", "mjölk"), words(db.getWords(false, 0)));
        db.removeFrom(3, false);
        assertFalse(db.checkFav(3));
        assertTrue(db.checkFav(7));
        assertEquals(List.of("mjölk"), words(db.getWords(false, 0)));
    }

    @Test
    public void quizQuestionTakesFourWordsFromTheRowsLeft() {
        // Only the last row, id 75, is left: every draw is position 0
        for (int id = 1; id < 75; id++) db.removeWord(id);
        // With 74 rows removed, each of the four picks can only land on the one remaining row.
        assertEquals(List.of("hand", "hand", "hand", "hand"), words(db.getQuizQuestion()));
    }

    @Test
    public void laterStartsKeepTheCopiedDatabase() {
        Word w = new Word();
        w.setWord("ord");
        w.setMeaning("كلمة");
        long id = db.addNewWord(w);
        // A new DBManager must find the word added through the first one, so opening again neither
        // recopies nor resets the file.
        DBManager again = new DBManager(RuntimeEnvironment.getApplication());
        assertEquals("ord", again.getWordById((int) id).getWord());
    }
}
