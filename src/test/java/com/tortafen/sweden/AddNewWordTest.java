/*
 * Checks the add-word screen against the copied dictionary database. Each test resets
 * MainActivity.isSecond and starts the app first, so that MainActivity.dbManager, which the tests
 * query, is ready, then builds AddNewWord and finds its two text fields. One test saves a full
 * entry with the favourite box ticked and reads it back through search, the favourite check and a
 * direct row count. The other leaves the meaning empty and expects a snackbar and no stored row.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddNewWordTest {
    private AddNewWord screen;
    private EditText word, meaning;

    @Before
    public void open() {
        // The flag is static and outlives a test, and other tests set it to true.
        MainActivity.isSecond = false;
        MainActivityTest.start();
        screen = Robolectric.buildActivity(AddNewWord.class).setup().get();
        word = screen.findViewById(R.id.etWord);
        meaning = screen.findViewById(R.id.etMeaning);
    }

    /**
     * Opens the database file through a second, read-only connection and counts rows flagged
     * is_user_added = 1. The empty-field test expects zero, so after one save the count is exactly
     * that row.
     */
    private int userAddedRows() {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(screen.getDatabasePath("dictionary.db").getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        Cursor cursor = db.rawQuery("SELECT Id FROM tblDictionary WHERE is_user_added = ?", new String[]{"1"});
        int rows = cursor.getCount();
        cursor.close();
        db.close();
        return rows;
    }

    @Test
    public void saveStoresUserWordAndClearsFields() {
        word.setText("snö");
        meaning.setText("ثلج");
        ((CheckBox) screen.findViewById(R.id.to_fav)).setChecked(true);
        screen.findViewById(R.id.txtSave).performClick();

        Word saved = MainActivity.dbManager.getSearchResult("snö").get(0);
        assertEquals("ثلج", saved.getMeaning());
        assertTrue(MainActivity.dbManager.checkFav(saved.getId()));
        assertEquals(1, userAddedRows());
        assertEquals("", word.getText().toString());
        assertEquals("", meaning.getText().toString());
    }

    @Test
    public void emptyFieldShowsInvalidValueAndStoresNothing() {
        word.setText("snö");
        screen.findViewById(R.id.txtSave).performClick();
        // Runs the posted main-thread work so the snackbar's text view exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView message = screen.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals("Invalid Value", message.getText().toString());
        assertEquals(0, userAddedRows());
        assertEquals("snö", word.getText().toString());
    }
}
