/*
 * Settings screen whose rows open a word-limit dialog, share the app's store link, open its store
 * page, or start a publisher search. The word limit is kept as a string under the key "limit"
 * through SPmanager, and the dialog accepts only whole numbers from 10 to 50. Fonts come from
 * static typefaces on MainActivity, so those must be loaded before this activity is created.
 */
package com.tortafen.sweden;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class SettingActivity extends AppCompatActivity {
    private static final String TAG = "SettingActivity";
    private TextView txtSettingTit, txtWordLimit1, txtWordLimit2, txtShare1, txtShare2, txtRate1, txtRate2, txtMoreApp1, txtMoreApp2;
    private LinearLayout linWordLimit, linShareApp, linRateApp, linMoreApp;
    private Button btnBack;
    private EditText etLimit;
    private String limit;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        init();

        // The field starts null and init does not assign it, so a new activity takes the else
        // branch and the field holds the default "10".
        if (limit != null){

            limit = SPmanager.getPreference(this, "limit");
            etLimit.setText(limit);
        } else limit = "10";
    }

    private void init() {
         btnBack = findViewById(R.id.btnBack);
         linWordLimit = findViewById(R.id.linWordLimit);
         linShareApp = findViewById(R.id.linShareApp);
         linRateApp = findViewById(R.id.linRateApp);
         linMoreApp = findViewById(R.id.linMoreApp);
         txtSettingTit = findViewById(R.id.txtSettingTit);
         txtWordLimit1 = findViewById(R.id.txtWordLimit1);
         txtWordLimit2 = findViewById(R.id.txtWordLimit2);
         txtShare1 = findViewById(R.id.txtShare1);
         txtShare2 = findViewById(R.id.txtShare2);
         txtRate1 = findViewById(R.id.txtRate1);
         txtRate2 = findViewById(R.id.txtRate2);
         txtMoreApp1 = findViewById(R.id.txtMoreApp1);
         txtMoreApp2 = findViewById(R.id.txtMoreApp2);

         txtSettingTit.setTypeface(MainActivity.montserrat_Bold);
        txtSettingTit.setTypeface(MainActivity.montserrat_Bold);
        txtWordLimit1.setTypeface(MainActivity.montserrat_Bold);
        txtShare1.setTypeface(MainActivity.montserrat_Bold);
        txtRate1.setTypeface(MainActivity.montserrat_Bold);
        txtMoreApp1.setTypeface(MainActivity.montserrat_Bold);

        txtWordLimit2.setTypeface(MainActivity.montserrat_Regular);
        txtShare2.setTypeface(MainActivity.montserrat_Regular);
        txtShare2.setTypeface(MainActivity.montserrat_Regular);
        txtRate2.setTypeface(MainActivity.montserrat_Regular);
        txtMoreApp2.setTypeface(MainActivity.montserrat_Regular);

         btnBack.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 onBackPressed();
             }
         });

         linWordLimit.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 wordLimitDialog();
             }
         });

         linShareApp.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 Intent sharingIntent = new Intent();
                 sharingIntent.setAction(Intent.ACTION_SEND);
                 // The shared plain text is the share_app_msg string, a newline, and the store URL
                 // built from this app's package name.
                 sharingIntent.putExtra(Intent.EXTRA_TEXT,getString(R.string.share_app_msg)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName());
                 sharingIntent.setType("text/plain");
                 startActivity(sharingIntent);
             }
         });

         linRateApp.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Opens this package's store page over https with ACTION_VIEW.
                 Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
                 Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                 startActivity(goToMarket);


             }
         });

        linMoreApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tries the market: scheme first. If no installed app handles it, the
                // ActivityNotFoundException is caught and the same publisher search opens as an
                // http web URL instead.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:"+getString(R.string.more_apps))));
                } catch (ActivityNotFoundException ex) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/developer?id="+getString(R.string.more_apps))));
                }
            }
        });
    }

    /**
     * Each call builds a new dialog and points etLimit at that dialog's field, so etLimit always
     * refers to the dialog shown most recently.
     */
    private void wordLimitDialog() {
        final Dialog dialog = new Dialog(this);
        // A transparent window background lets only the inflated layout's own background show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = getLayoutInflater().inflate(R.layout.dialog_word_test_limit, null, false);
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        TextView txt_save= view.findViewById(R.id.txt_Save);
        etLimit = view.findViewById(R.id.etLimit);

        //set Fonts
        txtTitle.setTypeface(MainActivity.montserrat_Bold);
        txt_save.setTypeface(MainActivity.montserrat_Bold);

        txt_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Empty or non-numeric input makes parseInt throw NumberFormatException. The
                    // handler below shows an "Add limit" toast and leaves the dialog open.
                    int limit = Integer.parseInt(etLimit.getText().toString());

                    // Both bounds are inclusive, so 10 and 50 are accepted. An entry of 9 or 51
                    // shows "Invalid Value" and keeps the dialog open without saving.
                    if (limit < 10 || limit > 50) {
                        Toast.makeText(SettingActivity.this, "Invalid Value", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The value is saved as a string: input 25 stores "25" under "limit" in
                    // SPmanager's preference file, and then the dialog closes.
                    SPmanager.saveValue(SettingActivity.this,"limit", String.valueOf(limit));
                    dialog.dismiss();

                } catch (Exception e){
                    Toast.makeText(SettingActivity.this, "Add limit", Toast.LENGTH_SHORT).show();
                    Log.e(TAG, "onClick: " +e.getMessage() );
                }
            }
        });

        dialog.setContentView(view);
        dialog.show();
    }
}
