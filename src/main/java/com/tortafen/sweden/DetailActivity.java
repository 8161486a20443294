/*
 * Shows one Word passed in as a serialized extra and records it in history. From this screen the
 * user can bookmark it, share it, hear it spoken, or open outside links. onCreate reads the word,
 * checks its favourite state through MainActivity.dbManager, adds it to history and loads a banner
 * ad that is hidden when offline. It also steps the shared Constant.adCount, which onBackPressed
 * steps again, and tries an interstitial whenever the count is a multiple of adShow. The
 * text-to-speech engine is created in onCreate, released in onStop and created again in onRestart.
 */
package com.tortafen.sweden;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.Locale;

public class DetailActivity extends AppCompatActivity {
    TextView txt_word,textView,textView2;
    TextView txt_meaning;
    Button fav_btn,btnBack;
    /**
     * Key under which the caller puts the Word; without it, w is null and the next line throws.
     */
    static String EXTRA_DETAILS = "details";
    Word w;
    boolean isFav;
    TextToSpeech tts;
    private int languageResult;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // Engine start-up is asynchronous, so the language is set later in onInit, not here.
        initTts();
        w = ((Word) getIntent().getSerializableExtra(EXTRA_DETAILS));

        // Read once here, and from then on flipped locally by toggleFav after each database write.
        isFav = MainActivity.dbManager.checkFav(w.getId());
        txt_meaning = findViewById(R.id.txt_meaning);
        txt_word = findViewById(R.id.txt_word);
        fav_btn = findViewById(R.id.fav_btn);
        btnBack=findViewById(R.id.btnBack);
        textView=findViewById(R.id.textView);
        textView2=findViewById(R.id.textView2);

        txt_word.setText(w.getWord());
        txt_meaning.setText(w.getMeaning());

        // Only the favourite case changes the button here; otherwise the layout's own background
        // stays.
        if (isFav)
            fav_btn.setBackgroundResource(R.drawable.ic_add_bookmark);

        // Every opening inserts a history row, including for a word that was viewed before.
        MainActivity.dbManager.addTo(w.getId(), true);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads whether or not there is a connection; CheckAds only decides whether the
        // view is shown.
        adView.loadAd(adRequest);

        CheckAds();
        Constant.adCount++;
        // This step and the one in onBackPressed both move the shared counter; with adShow 4, the
        // counter reaching 4, 8 and so on tries an ad.
        if(Constant.adCount%Constant.adShow==0) {
            AdsUtility.showInterAds(DetailActivity.this, new AdsUtility.AdFinished() {
                @Override
                public void onAdFinished() {

                }
            });
        }

    }


    public boolean isInternetAvailable() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // isConnectedOrConnecting also counts a connection that is still being set up, so the
        // banner is shown in that case.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    private void CheckAds() {
        if (isInternetAvailable()) {
            adView.setVisibility(View.VISIBLE);
        } else {
            adView.setVisibility(View.GONE);
        }
    }

    public void toggleFav(View view) {
        // The database write and the icon change come first, then the flag flips, so the next tap
        // does the opposite.
        if (isFav) {
            MainActivity.dbManager.removeFrom(w.getId(), false);
            fav_btn.setBackgroundResource(R.drawable.ic_remove_bookmark);
        } else {
            MainActivity.dbManager.addTo(w.getId(), false);
            fav_btn.setBackgroundResource(R.drawable.ic_add_bookmark);
        }
        isFav = !isFav;
    }

    public void shareWord(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The shared text holds the labelled word and meaning from string resources, then the
        // share message and a store link built from this app's package name.
        intent.putExtra(Intent.EXTRA_TEXT,
                getString(R.string.word)+"\n" + w.getWord() + "\n\n" + getString(R.string.meaning)+"\n" +
                        w.getMeaning()+"\n\n"+getString(R.string.share_app_msg)+"\nhttps://play.google.com/store/apps/details?id="+getPackageName());
        intent.setType("text/plain");
        startActivity(intent);
    }

    private void initTts() {
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    // The locale comes from a string resource; missing language data or an
                    // unsupported language only shows a toast, and the engine stays usable.
                    int result = tts.setLanguage(new Locale(getString(R.string.tts_locale)));
                    if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                        Toast.makeText(getApplicationContext(), R.string.not_supported, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void speak(View v) {
        // QUEUE_FLUSH drops anything still queued before saying the word. The meaning is then
        // queued with QUEUE_ADD only when setLanguage returns a non-negative code, since the
        // missing-data and not-supported codes are negative.
        tts.speak(txt_word.getText().toString(), TextToSpeech.QUEUE_FLUSH, null);
        languageResult = tts.setLanguage(new Locale(getString(R.string.tts_locale)));
        if (languageResult >= 0)
            tts.speak(txt_meaning.getText().toString(), TextToSpeech.QUEUE_ADD, null);
    }

    public void facebook(View v) {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://group/1000000000000000"));
        startActivity(myIntent);
    }

    public void appwords(View view) {
        // Opens the other app when its launch intent exists; otherwise it opens its store page
        // through the market scheme.
        Intent myAppIntent = getPackageManager()
                .getLaunchIntentForPackage("com.language.Swedish_arb");
        if (myAppIntent != null) {
            myAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myAppIntent);
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("market://details?id=com.language.Swedish_arb"));
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the ad counter then steps as in onCreate, so
        // opening and leaving this screen each count once.
        super.onBackPressed();
        Constant.adCount++;
        if(Constant.adCount%Constant.adShow==0) {
            AdsUtility.showInterAds(DetailActivity.this, new AdsUtility.AdFinished() {
                @Override
                public void onAdFinished() {

                }
            });
        }
    }
    @Override
    protected void onStop() {
        super.onStop();
        // Speech ends and the engine is released whenever the activity stops. onRestart creates a
        // new one.
        tts.stop();
        tts.shutdown();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        initTts();
    }

}
