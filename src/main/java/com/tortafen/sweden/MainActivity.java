/*
 * Hosts the app's main screen: a toolbar with search and settings items, a bottom bar that swaps
 * fragment_layout between a word list (dictionary or favourites) and the quiz, and a banner ad.
 * onCreate sets up statics that the fragments read (typefaces, the title view, DBManager). It then
 * starts a background task that picks one random dictionary row and saves it to the "word"
 * preferences, which MyReceiver reads for its notification. The bottom-bar listener uses
 * nav_settings, which exists only after onCreateOptionsMenu; the dictionary click in
 * onPrepareOptionsMenu comes after that. Typed search text is sent through
 * dbManager.getSearchResult into the current WordListFragment's adapter, and the back key asks for
 * confirmation before leaving.
 */
package com.tortafen.sweden;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    Toolbar toolbar;
    /**
     * Static so QuizFragment reaches the same instance as MainActivity.dbManager; each onCreate
     * replaces it with a new DBManager.
     */
    static DBManager dbManager;
    BottomNavigationView bottomNavigationView;
    /**
     * Set by onQueryTextChange from the first character of the query, and reset to false when the
     * query is emptied.
     */
    public static boolean isSecond;
    static int ad_count;
    private SearchView searchView;
    /**
     * Assigned only in onCreateOptionsMenu; the bottom-bar listener and the query listener both
     * dereference it, so they must run after the menu is inflated.
     */
    private MenuItem nav_settings;
    /**
     * Static so other screens reach the title view and the two fonts; all three are set in
     * onCreate before the first fragment is committed.
     */
    public static TextView toolbarTitle;
    public static Typeface montserrat_Bold, montserrat_Regular;
    static SharedPreferences preferences;
    /**
     * db, cur, strWord and strMeaning are written by getList on its worker thread; strWord and
     * strMeaning are then read by onPostExecute on the main thread.
     */
    SQLiteDatabase db;
    Cursor cur = null;
    String strWord;
    String strMeaning;
    /**
     * Filled by getList with at most one Word, because its query has LIMIT 1.
     */
    ArrayList<Word> dgetset;
    private AdView adView;
    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getSharedPreferences(getString(R.string.pref_name), MODE_PRIVATE);
        setContentView(R.layout.activity_main);
        // The fonts must be loaded before toolbarTitle and the exit dialog apply them.
        montserrat_Bold = Typeface.createFromAsset(getAssets(), "font/Montserrat-Bold.otf");
        montserrat_Regular = Typeface.createFromAsset(getAssets(), "font/Montserrat-Regular.otf");
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            // Clears the default action-bar title so only the custom toolbar_title view shows
            // text.
            getSupportActionBar().setTitle(null);
        }
        toolbarTitle = toolbar.findViewById(R.id.toolbar_title);
        toolbarTitle.setTypeface(montserrat_Bold);
        toolbar.collapseActionView();
        dbManager = new DBManager(this);
        bottomNavigationView = findViewById(R.id.bottom_menu);
        // Runs before the listener is attached; if the reflection fails, it leaves the bar
        // unchanged.
        disableShiftMode(bottomNavigationView);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Only the favourites tab changes the type. Any other tab keeps the dictionary list.
                int type = WordListFragment.TYPE_NONE;
                // Restores the title that onQueryTextChange hides while the user is typing a
                // search.
                toolbarTitle.setVisibility(View.VISIBLE);
                // Defaults to a word list. Only the quiz tab replaces it, so unknown ids also get
                // a TYPE_NONE list.
                Fragment selected_frag = new WordListFragment();
                // Both branches keep the ad view visible. Here the search item shows only on the
                // dictionary tab; the favourites case below turns it back on.
                if ((item.getItemId()) == (R.id.nav_dictionary)) {
                    findViewById(R.id.adView).setVisibility(View.VISIBLE);
                    toolbar.getMenu().findItem(R.id.nav_search).setVisible(true);
                } else {
                    findViewById(R.id.adView).setVisibility(View.VISIBLE);
                    toolbar.getMenu().findItem(R.id.nav_search).setVisible(false);
                }
                switch (item.getItemId()) {
                    case R.id.nav_dictionary:
                        nav_settings.setVisible(true);
                        toolbarTitle.setText("قاموس السويدي");
                        break;
                    case R.id.nav_fav:
                        type = WordListFragment.TYPE_FAV;
                        toolbarTitle.setText("المحفوظات");
                        nav_settings.setVisible(true);
                        toolbar.getMenu().findItem(R.id.nav_search).setVisible(true);
                        break;
                    case R.id.nav_quiz:
                        selected_frag = new QuizFragment();
                        nav_settings.setVisible(true);
                        toolbarTitle.setText("اخبار الكلمات");
                        break;
                    default:
                        break;
                }
                // The type is set on the fragment before the commit, while the fragment is not yet
                // attached.
                if (selected_frag instanceof WordListFragment) {
                    WordListFragment frag = (WordListFragment) selected_frag;
                    frag.type = type;
                }
                // replace drops whatever was in fragment_layout, so each tab switch builds a new
                // fragment; a quiz in progress is stopped with its fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment_layout, selected_frag).commit();
                return true;
            }
        });
        // The task clears and refills dgetset on a worker thread; onCreate continues without
        // waiting for it.
        dgetset = new ArrayList<>();
        new getList().execute();
        // With saving off, the selected tab is not restored from saved state when the activity is
        // recreated.
        bottomNavigationView.setSaveEnabled(false);
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The ad request is sent whatever the connectivity; CheckAds only decides whether the view
        // is shown.
        adView.loadAd(adRequest);
        CheckAds();
    }

    /**
     * Called once, at the end of onCreate; the tab listener later sets the ad view to VISIBLE on
     * every selection without this check.
     */
    private void CheckAds() {
        if (isInternetAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    /**
     * getActiveNetworkInfo returns null when no network is active, which counts as offline; a
     * network that is still connecting counts as online.
     */
    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.action_menu, menu);
        MenuItem searchViewItem = menu.findItem(R.id.nav_search);
        searchView = (SearchView) searchViewItem.getActionView();
        // Captured here, the earliest point at which the tab listener and the query listener can
        // use it.
        nav_settings = menu.findItem(R.id.nav_settings);
        // The AppCompat SearchView's inner views are looked up by their library ids, so the text,
        // hint and close icon can be turned white.
        TextView searchTextView = searchView.findViewById(androidx.appcompat.R.id.search_src_text);
        searchTextView.setHintTextColor(Color.WHITE);
        searchTextView.setTextColor(Color.WHITE);
        ImageView searchCloseButton = searchView.findViewById(androidx.appcompat.R.id.search_close_btn);
        searchCloseButton.setColorFilter(Color.WHITE);
        ImageView searchButton = searchView.findViewById(androidx.appcompat.R.id.search_button);
        searchButton.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.ic_baseline_search_24));
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                // Returning false lets SearchView carry out its own close handling once the title
                // is restored.
                toolbarTitle.setText("قاموس السويدي");
                return false;
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // false leaves a submit to SearchView's default handling; results already update
                // on each keystroke in onQueryTextChange.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each keystroke hides the title and the settings item; the tab listener shows
                // both again.
                toolbarTitle.setVisibility(View.GONE);
                nav_settings.setVisible(false);
                Fragment frag = getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
                // Only a word list is filtered; while the quiz is shown, the typed text is
                // ignored.
                if (frag instanceof WordListFragment) {
                    WordListFragment wordListFragment = (WordListFragment) frag;
                    if (newText.length() > 0) {
                        // The first character is upper-cased and compared with 'z' (122). 'a'
                        // becomes 'A' (65) and gives false, while any character above 122, such as
                        // an Arabic letter, gives true.
                        isSecond = ((newText.toUpperCase().charAt(0)) > 'z');
                        // The adapter's list is emptied and refilled in place, then scrolled to
                        // the top so the view starts at the first result.
                        wordListFragment.adapter.data_list.clear();
                        wordListFragment.adapter.data_list.addAll(dbManager.getSearchResult(newText));
                        wordListFragment.adapter.notifyDataSetChanged();
                        wordListFragment.word_view.scrollToPosition(0);
                    } else {
                        // Clearing the text selects the dictionary tab, whose listener commits a
                        // fresh TYPE_NONE list in place of the filtered one.
                        isSecond = false;
                        bottomNavigationView.setSelectedItemId(R.id.nav_dictionary);
                    }
                }
                return true;
            }
        });
        nav_settings.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                Intent intent = new Intent(MainActivity.this, SettingActivity.class);
                startActivity(intent);
                // Returning false passes the item on to onOptionsItemSelected, which then also
                // clicks the dictionary tab.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("RestrictedApi")
    public void disableShiftMode(BottomNavigationView view) {
        // The cast assumes the first child of BottomNavigationView is its menu view, as the
        // library lays it out.
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        BottomNavigationItemView itemView;

        try {
            // Writes the library's private mShiftingMode field by reflection. If the field lookup
            // or a cast throws, the empty catch also skips the label loop, so the bar stays as it
            // was.
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            shiftingMode.setAccessible(false);

            for (int i = 0; i < menuView.getChildCount(); i++) {

                itemView = (BottomNavigationItemView) menuView.getChildAt(i);
                // Every item is set to always show its label, and its checked state is reapplied
                // from its menu data.
                itemView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
                itemView.setChecked(itemView.getItemData().isChecked());

            }
        } catch (Exception e) {
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        // Any options item, settings included, ends with a click on the dictionary tab's view,
        // which runs the tab listener for that tab.
        findViewById(R.id.nav_dictionary).performClick();
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // No fragment is committed in onCreate. This click, made each time the menu is prepared
        // while the dictionary tab is selected, is what fills fragment_layout. The quiz and
        // favourites tabs keep their fragment.
        if (bottomNavigationView.getSelectedItemId() == R.id.nav_dictionary) {
            findViewById(R.id.nav_dictionary).performClick();
        }
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen directly; the exit dialog decides.
        exit_app();
    }


    private void exit_app() {
        try {
            // Any failure while building the dialog is swallowed, and in that case back does
            // nothing.
            final Dialog dialog1 = new Dialog(this);
            // A transparent window background means only the dialog_exit layout's own background
            // is drawn.
            dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            View contentView = getLayoutInflater().inflate(R.layout.dialog_exit, null, false);
            TextView txt_ExitTitle = contentView.findViewById(R.id.txtExit);
            TextView txt_ExitMsg = contentView.findViewById(R.id.txtExitMsg);
            TextView txt_No = contentView.findViewById(R.id.tx_no);
            TextView txt_Yes = contentView.findViewById(R.id.tx_yes);

            txt_ExitTitle.setTypeface(montserrat_Bold);
            txt_ExitMsg.setTypeface(montserrat_Regular);
            txt_No.setTypeface(montserrat_Bold);
            txt_Yes.setTypeface(montserrat_Bold);

            txt_No.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog1.dismiss();
                }
            });
            txt_Yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // finishAffinity closes this activity and every activity below it in the task
                    // that has the same affinity.
                    finishAffinity();
                }
            });
            dialog1.setContentView(contentView);
            dialog1.show();

        } catch (Exception e) {
        }
    }

    /**
     * Picks one random dictionary row in the background and saves its word and meaning for
     * MyReceiver's notification.
     */
    private class getList extends AsyncTask<String, Integer, Integer> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            dgetset.clear();
            DBAdapter objdb = new DBAdapter(MainActivity.this);
            try {
                // createDataBase errors are only printed; the task still opens and queries
                // whatever database exists.
                objdb.createDataBase();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                objdb.openDataBase();
            } catch (SQLException e) {
                e.printStackTrace();
            }
            // db is kept in the activity field and closed at the end of the try block, together
            // with the cursor and the helper.
            db = objdb.getReadableDatabase();
            try {
                // ORDER BY RANDOM() LIMIT 1 returns at most one row, so the loop below runs once
                // or not at all.
                cur = db.rawQuery("SELECT * FROM tblDictionary ORDER BY RANDOM() LIMIT 1;", null);
                Log.d("qry", "select * from tblDictionary;", null);
                Log.d("SIZWA", "" + cur.getCount());
                // On an empty table, strWord and strMeaning keep their earlier values, which are
                // null on the first run.
                if (cur.getCount() != 0) {
                    if (cur.moveToFirst()) {
                        do {
                            Word gitem = new Word();
                            strWord = cur.getString(cur.getColumnIndex("Word"));
                            strMeaning = cur.getString(cur.getColumnIndex("Meaning"));
                            Log.d("viewdd", "" + strWord);
                            gitem.setWord(strWord);
                            gitem.setMeaning(strMeaning);
                            dgetset.add(gitem);
                        } while (cur.moveToNext());
                    }
                }
                cur.close();
                db.close();
                objdb.close();
            } catch (Exception e) {
            }
            // The result is not used; onPostExecute reads strWord and strMeaning from the activity
            // fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(Integer result) {
            Log.e(TAG, "onPostExecute: " + strWord);
            Log.e(TAG, "onPostExecute: " + strMeaning);
            // Runs on the main thread after doInBackground. putString with a null value removes
            // the key, so MyReceiver then falls back to its empty-string default.
            SharedPreferences sharedPreferences = getSharedPreferences("word", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("Word", strWord);
            editor.putString("Meaning", strMeaning);
            editor.apply();

        }
    }
}
