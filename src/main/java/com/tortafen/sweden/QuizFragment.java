/*
 * Runs a multiple-choice quiz round. For each question, setOptions takes a list from
 * dbManager.getQuiz(), shows the first entry's word, shuffles the list and puts the meanings on
 * four option views, tagging the correct one "ans". The shared click listener marks the answer
 * right or wrong and adds to the static correct_ans or wrong_ans. After one second it restores the
 * styles and calls setOptions again. Once count reaches limit (read from the "limit" preference),
 * setOptions opens ResultActivity instead. onStop resets the round.
 */
package com.tortafen.sweden;

import static android.content.ContentValues.TAG;
import static android.content.Context.VIBRATOR_SERVICE;

import android.content.Intent;
import android.content.res.TypedArray;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.Collections;

public class QuizFragment extends Fragment {
    TypedArray array;
    View root;
    TextView txt_q,txt_count;
    ArrayList<Word> question;
    /**
     * Questions answered so far in this round; raised on each tap and reset in onStop.
     */
    int count = 0;
    int color_2;
    long startTime;
    /**
     * Static, so the totals outlive this fragment instance; if the preference cannot be parsed,
     * limit keeps its last value, which starts at 10.
     */
    public static int correct_ans=0,limit=10;
    public static int wrong_ans=0;
    /**
     * The four option views, in the order setOptions fills them from the shuffled list.
     */
    int[] ids = {R.id.op_1,R.id.op_2,R.id.op_3,R.id.op_4};
    /**
     * Set from a tap until the next question loads, so only the first tap on a question counts.
     */
    boolean isAnswering;
    private String default_notification_channel_id = "111";

    public QuizFragment() {
        startTime = System.currentTimeMillis();
    }

    /**
     * A tap is scored by its tag: only the view that setOptions marked "ans" counts as correct.
     */
    View.OnClickListener ans_listener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (isAnswering) return;
            isAnswering = true;
            // Looked up before the branch, so in the wrong case the correct option can be
            // highlighted next to the tapped one.
            final TextView right_opt = root.findViewWithTag("ans");
            if (v.getTag() != null) {
                v.setBackgroundResource(R.drawable.btn_green_border);
                ((TextView) v).setTextColor(getResources().getColor(R.color.green));
                ((TextView) v).setTypeface(MainActivity.montserrat_Bold);
                playSound();
                correct_ans++;
            } else {
                right_opt.setTextColor(getResources().getColor(R.color.green));
                right_opt.setBackgroundResource(R.drawable.btn_green_border);
                right_opt.setTypeface(MainActivity.montserrat_Bold);
                v.setBackgroundResource(R.drawable.btn_red_border);
                ((TextView) v).setTextColor(getResources().getColor(R.color.red));
                ((TextView) v).setTypeface(MainActivity.montserrat_Bold);
                vibrat();
                wrong_ans++;
            }
            // Created inside onClick, which runs on the main thread, so the Handler posts to the
            // main looper.
            Handler handler = new Handler();
            // After one second, both views get their plain style back and the next question loads,
            // unless the fragment was replaced or closed meanwhile.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    isAnswering = false;
                    v.setBackgroundResource(R.drawable.btn_border);
                    ((TextView) v).setTextColor(getResources().getColor(R.color.grey));
                    ((TextView) v).setTypeface(MainActivity.montserrat_Regular);
                    right_opt.setTextColor(getResources().getColor(R.color.grey));
                    right_opt.setBackgroundResource(R.drawable.btn_border);
                    right_opt.setTypeface(MainActivity.montserrat_Regular);
                    setOptions();
                }
            }, 1000L);
            // count rises at tap time, before the delayed setOptions, so its check already
            // includes this answer: with limit 10, the tenth tap makes count 10 and the next call
            // opens ResultActivity.
            count++;
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.activity_quiz, container, false);
        try {
            // A missing or non-numeric value throws and is only logged, leaving limit at its
            // previous value.
            limit = Integer.parseInt(SPmanager.getPreference(getActivity(), "limit"));
            Log.e(TAG, "onCreateView: " + limit);
        } catch (Exception e) {
            Log.e(TAG, "onCreateView: "+e.getMessage());
        }
        initQuiz();
        return root;
    }

    void initQuiz() {
        txt_q = root.findViewById(R.id.txt_question);
        txt_count = root.findViewById(R.id.count);
        txt_q.setTypeface(MainActivity.montserrat_Bold);
        // The same listener is set on all four views on each call; setting it again replaces the
        // old one, so repeated calls don't stack listeners.
        for (int i = 0; i < 4; i++) {
            TextView options = root.findViewById(ids[i]);
            options.setOnClickListener(ans_listener);
        }
        setOptions();
    }

    void setOptions() {
        // Once count reaches limit, the result screen opens and the finish sound plays in place of
        // a new question.
        if (count >= limit) {
            startActivity(new Intent(getActivity(), ResultActivity.class));
            finishQuiz();
            return;
        }
        // The first entry is taken as the correct word, and its text is read before the shuffle
        // moves it.
        question = MainActivity.dbManager.getQuiz();
        Word correctWord = question.get(0);
        txt_q.setText(correctWord.getWord());
        Collections.shuffle(question);
        for (int i = 0; i < 4; i++) {
            try {
                // The tag is cleared first so a previous question's "ans" does not stay on another
                // view.
                root.findViewById(ids[i]).setTag(null);
                // The correct object moves with the shuffle, so comparing each entry with it finds
                // its new index.
                if (question.get(i).equals(correctWord)) {
                    root.findViewById(ids[i]).setTag("ans");
                }
                TextView options = root.findViewById(ids[i]);
                options.setText(question.get(i).getMeaning());
            } catch (Exception e) {
                Log.e(TAG, "setOptions: "+e.getMessage());
            }
        }
        // Shows count plus one as the question number: the first question reads "1 / 10" when
        // limit is 10.
        txt_count.setText(String.format("%d / %d", count + 1, limit));
    }

    private void vibrat() {
        // A 400 ms buzz for a wrong answer, through VibrationEffect on API 26 and up and the older
        // long-based call below that.
        Vibrator vibrator = (Vibrator) getContext().getSystemService(VIBRATOR_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(400, VibrationEffect.DEFAULT_AMPLITUDE));

        } else {
            vibrator.vibrate(400);
        }
    }

    private void playSound() {
        try {
            // A new player is made for each sound and releases itself when playback completes; if
            // create returns null, start throws and the error is logged.
            MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(),R.raw.right);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "playSound: "+e.getMessage());
        }
    }

    private void finishQuiz() {
        try {
            MediaPlayer mediaPlayer = MediaPlayer.create(getActivity(),R.raw.finish);
            mediaPlayer.setOnCompletionListener(MediaPlayer::release);
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "finishQuiz: "+e.getMessage());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs after onCreateView too, so on each resume the listeners are set again and a fresh
        // question is drawn, without changing count.
        initQuiz();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Resetting here makes the next resume start a new round at question 1.
        count = 0;
        correct_ans = 0;
        wrong_ans = 0;
    }
}
