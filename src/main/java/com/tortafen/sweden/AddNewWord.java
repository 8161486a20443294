/*
 * A form for entering a word and its meaning and saving it to the dictionary as a user-added
 * entry, optionally bookmarking it as well. init binds the views and applies the static fonts from
 * MainActivity, and the Save click leads to save and then insertData. insertData writes the entry
 * through the shared MainActivity.dbManager. If the checkbox is ticked, it puts the new row id
 * into favourites. It then resets the form so another word can be entered without leaving the
 * screen.
 */
package com.tortafen.sweden;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public class AddNewWord extends AppCompatActivity {

    private static final String TAG = "AddNewWord";
    private Button btnBack;
    private TextView txtTitAddWord,txtTitWord,txtTitMean,txtAddAsBookmark,txtSave;
    private EditText etWord, etMeaning;
    private CheckBox fav;
    public  static  ArrayList<Word> dataLIST=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_word);
        // init has to run after setContentView, because findViewById only finds views in the
        // layout that is already inflated.
        init();
    }

    private void init() {

        btnBack=findViewById(R.id.btnBack);
        txtTitAddWord=findViewById(R.id.txtTitAddWord);
        txtTitWord=findViewById(R.id.txtTitWord);
        txtTitMean=findViewById(R.id.txtTitMean);
        txtAddAsBookmark=findViewById(R.id.txtAddAsBookmark);
        txtSave=findViewById(R.id.txtSave);
        fav=findViewById(R.id.to_fav);
        etWord=findViewById(R.id.etWord);
        etMeaning=findViewById(R.id.etMeaning);

        txtTitAddWord.setTypeface(MainActivity.montserrat_Bold);
        txtTitWord.setTypeface(MainActivity.montserrat_Bold);
        txtTitMean.setTypeface(MainActivity.montserrat_Bold);
        txtAddAsBookmark.setTypeface(MainActivity.montserrat_Regular);
        txtSave.setTypeface(MainActivity.montserrat_Bold);
        etWord.setTypeface(MainActivity.montserrat_Regular);
        etMeaning.setTypeface(MainActivity.montserrat_Regular);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        fav.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                fav.setChecked(b);
            }
        });

        txtSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String word = etWord.getText().toString();
                String meaning = etMeaning.getText().toString();
                // TextUtils.isEmpty is true only for null or zero length, so a word made only of
                // spaces passes this check and is saved.
                if (!TextUtils.isEmpty(word) && !TextUtils.isEmpty(meaning))
                    save(word, meaning);
                else
                {
                    // The snackbar is anchored to the clicked Save view, and its background is
                    // turned red before it is shown.
                    Snackbar snackbar = Snackbar.make(v, "Invalid Value", Snackbar.LENGTH_SHORT);
                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(Color.RED);
                    snackbar.show();
                }
            }
        });

    }

    private void save(String word , String meaning) {
        insertData(word,meaning);
    }


    private void insertData(String word,String meaning) {
        // This check repeats the caller's, so insertData rejects empty values on its own too,
        // showing a toast instead of the red snackbar.
        if (!TextUtils.isEmpty(word) && !TextUtils.isEmpty(meaning)) {
            Word w = new Word();
            // DBManager.addNewWord always stores the user-added flag as 1 and does not read it
            // from this Word.
            w.setUserAdded(true);
            w.setWord(word);
            w.setMeaning(meaning);
            // The returned value is the id of the new row, which SQLite gives back from insert, or
            // -1 when the insert fails.
            long row = MainActivity.dbManager.addNewWord(w);

            // The id is narrowed to int and passed with false, which makes manageHistoryFavs write
            // to the favourites table instead of history.
            if (fav.isChecked())
                MainActivity.dbManager.addTo(((int) row), false);


            Toast.makeText(this, "Word added", Toast.LENGTH_SHORT).show();

            // Clearing both fields and the checkbox leaves the form empty for the next entry.
            etWord.setText(null);
            etMeaning.setText(null);
            fav.setChecked(false);
        } else
            Toast.makeText(this, "Invalid value", Toast.LENGTH_SHORT).show();
    }

}
