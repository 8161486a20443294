/*
 * Runs every query on the SQLite database opened through DBAdapter, covering a dictionary table
 * plus favourites and history tables. Dictionary rows become Word objects through listFromCursor
 * or getWordById. Favourites and history store only word ids, and reading them looks up each id in
 * the dictionary. Reads are paged LIMIT rows at a time. addTo and removeFrom both go through
 * manageHistoryFavs, which picks the table and column from a single flag. The quiz helpers pick
 * random dictionary rows.
 */
package com.tortafen.sweden;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.Random;

public class DBManager {
    /**
     * Page size for the paged reads; the limit string "offset,count" with offset 50 skips 50 rows
     * and returns the next 25.
     */
    static int LIMIT = 25;
    static final String
            TABLE_DICTONARY = "tblDictionary",
            TABLE_FAVS = "tblFav",
            TABLE_HISTORY = "tblHistory",
            COL_MEANING = "Meaning",
            COL_IS_USER = "is_user_added",
            COL_WORD = "Word",
            COL_ID = "Id";
    private static final String COL_WORD_ID="word_id";
    String pattern="[a-zA-Z]";


    private DBAdapter adapter;
    /**
     * Hold the two column expressions that getSearchResult matches against.
     */
    private String lang,lang1;

    public DBManager(Context context) {
        adapter = new DBAdapter(context);
        // The database is opened here, so adapter.db is ready for every method of this class.
        adapter.openDataBase();
    }

    ArrayList<Word> getWords(int offset) {

        // With no ORDER BY, pages follow SQLite's own row order, which is the same order
        // getQuizQuestion counts positions in.
        return listFromCursor(adapter.db.query(TABLE_DICTONARY, null, null,
                null, null, null, null, String.valueOf(offset) + "," + LIMIT));
    }

    ArrayList<Word> listFromCursor(Cursor cursor) {
        ArrayList<Word> mList = new ArrayList<>();
        // A fresh cursor sits before the first row, so moveToNext visits each row; the cursor is
        // closed afterwards, so callers only get the list.
        while (cursor.moveToNext()) {
            Word w = new Word();
            w.setId(cursor.getInt(cursor.getColumnIndex(COL_ID)));
            w.setWord(cursor.getString(cursor.getColumnIndex(COL_WORD)));
            w.setMeaning(cursor.getString(cursor.getColumnIndex(COL_MEANING)));
            // Only the value 1 reads as user-added; any other stored value gives false.
            w.setUserAdded(cursor.getInt(cursor.getColumnIndex(COL_IS_USER)) == 1);

            mList.add(w);
        }
        cursor.close();
        return mList;
    }

    ArrayList<Word> getWords(boolean isHistory, int offset) {
        // History keeps the word id in word_id and lists the newest first by descending Id, while
        // favourites keep it in Id with no ordering.
        String col = COL_WORD_ID, table = TABLE_HISTORY, orderBy = COL_ID + " desc";
        if (!isHistory) {
            col = COL_ID;
            table = TABLE_FAVS;
            orderBy = null;
        }

        Cursor cursor = adapter.db.query(table, null, null, null,

                null, null, orderBy, String.valueOf(offset) + "," + LIMIT);
        ArrayList<Word> mList = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Each listed id costs one more query, and an id with no dictionary row adds a null
            // entry, since getWordById returns null for it.
            mList.add(getWordById(cursor.getInt(cursor.getColumnIndex(col))));
        }
        cursor.close();
        return mList;
    }

    ArrayList<Word> getSearchResult(String query) {
        lang= "lower("+COL_WORD+")";
        lang1=COL_MEANING;
        // By default the word column is lowercased before matching; when MainActivity.isSecond is
        // set, the raw word column is used instead.
        if(MainActivity.isSecond)
        {
            lang=COL_WORD;
            lang1=COL_MEANING;
        }

        // A prefix match on word or meaning: the query "hu" binds "hu%" to both placeholders, and
        // any % or _ typed by the user still acts as a wildcard.
        return listFromCursor(adapter.db.query(TABLE_DICTONARY, null,
                lang + " like ? OR " + lang1 + " like ?", new String[]{query + "%", query + "%"}, null,
                null, null, null));
    }

    Word getWordById(int id) {
        // Stays null when no row has this id.
        Word w = null;
        Cursor cursor = adapter.db.query(TABLE_DICTONARY, null, COL_ID + "=?",
                new String[]{"" + id}, null, null, null);
        if (cursor.moveToNext()) {
            w = new Word();
            w.setId(cursor.getInt(cursor.getColumnIndex(DBManager.COL_ID)));
            w.setWord(cursor.getString(cursor.getColumnIndex(DBManager.COL_WORD)));
            w.setMeaning(cursor.getString(cursor.getColumnIndex(DBManager.COL_MEANING)));
            w.setUserAdded(cursor.getInt(cursor.getColumnIndex(DBManager.COL_IS_USER)) == 1);
        }
        cursor.close();
        return w;
    }

    long addNewWord(Word w) {
        ContentValues cv = new ContentValues();
        cv.put(COL_WORD, w.getWord());
        cv.put(COL_MEANING, w.getMeaning());
        // The flag is always written as 1 here, whatever the Word holds.
        cv.put(COL_IS_USER, 1);

        return adapter.db.insert(TABLE_DICTONARY, null, cv);
    }

    void removeWord(int id) {
        // The id is dropped from history and favourites before the entry itself is deleted, so
        // neither list keeps an id that no longer has a word.
        removeFrom(id, true);
        removeFrom(id, false);

        adapter.db.delete(TABLE_DICTONARY, COL_ID + "=?", new String[]{"" + id});
    }

    void addTo(int id, boolean toHistory) {
        manageHistoryFavs(toHistory, true, id);
    }

    void removeFrom(int id, boolean isHistory) {
        manageHistoryFavs(isHistory, false, id);
    }

    private void manageHistoryFavs(boolean isHistory, boolean isAdd, int id) {
        String table, col;
        if (isHistory) {
            col = COL_WORD_ID;
            table = TABLE_HISTORY;
        } else {
            col = COL_ID;
            table = TABLE_FAVS;
        }
        // Adding inserts a new row without checking whether the id is already there.
        if (isAdd) {
            ContentValues cv = new ContentValues();
            cv.put(col, id);
            adapter.db.insert(table, null, cv);
        } else {
            // Deleting removes every row in the chosen table that holds this id.
            adapter.db.delete(table, col.concat("=?"), new String[]{"" + id});
        }
    }

    boolean checkFav(int id) {
        Cursor cursor = adapter.db.query(TABLE_FAVS, null, COL_ID + "=?",
                new String[]{"" + id}, null, null, null);
        // The word is a favourite exactly when at least one favourites row holds its id.
        boolean isFav = cursor.moveToNext();
        cursor.close();
        return isFav;
    }

    void clearTable(boolean isHistory) {
        String table = TABLE_FAVS;
        if (isHistory)
            table = TABLE_HISTORY;
        // A null where clause deletes every row of the chosen table.
        adapter.db.delete(table, null, null);
    }

    int getRandomNumber(int limit) {
        Random random = new Random();
        // Returns a value from 0 to limit-1; Random.nextInt throws IllegalArgumentException when
        // limit is 0, that is, when the dictionary is empty.
        return random.nextInt(limit);
    }

    int getDictonarySize() {
        Cursor cursor = adapter.db.query(TABLE_DICTONARY, new String[]{COL_ID}, null, null, null, null, null);
        int size = cursor.getCount();
        cursor.close();
        return size;
    }

    ArrayList getQuizQuestion() {
        ArrayList mList = new ArrayList();
        int correct;
        correct = (getRandomNumber(getDictonarySize()));      // Return number between (0 - limit-1)
        // A position in table order, not an id: ids start at 1 and keep the gaps of removed words.
        mList.add(getWords(correct).get(0));

        int temp;
        // Three more positions are drawn. A draw equal to correct is drawn once more, but that
        // second draw is not checked, and the draws are not checked against each other.
        for (int i = 0; i < 3; i++) {
            temp = getRandomNumber(getDictonarySize());
            if (temp == correct)
                temp = getRandomNumber(getDictonarySize());
            // getWords(temp) reads a page that starts at that position, and only its first row is
            // kept; with 100 rows and temp 99, the page holds one row.
            mList.add(getWords(temp).get(0));
        }

        return mList;
    }

    ArrayList<Word> getQuiz() {
        // Ordering by random() with a limit of 4 returns four different rows in a single query, or
        // every row when the table has fewer.
        return listFromCursor(adapter.db.query(TABLE_DICTONARY, null,
                null, null, null,
                null, "random()", "4"));
    }

}
