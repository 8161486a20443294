/*
 * Shows a quiz result from static fields on QuizFragment: the question limit and the correct and
 * wrong counts, which are also copied as strings into this class's static fields. The retest
 * button finishes this screen with a fade-out.
 */
package com.tortafen.sweden;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class ResultActivity extends AppCompatActivity {

  private TextView txtResult, txtTitYourScore, txtOutOf10, txtCorrectAns;
  public TextView txtWrongAns, txtReTest;
  public static String correct, wrong;
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_result);

    init();
  }

  private void init() {
    txtResult= findViewById(R.id.txtResult);
    txtTitYourScore= findViewById(R.id.txtTitYourScore);
    txtOutOf10= findViewById(R.id.txtOutOf10);
    txtCorrectAns= findViewById(R.id.txtCorrectAns);
    txtWrongAns= findViewById(R.id.txtWrongAns);
    txtReTest= findViewById(R.id.txtReTest);

    txtResult.setTypeface(MainActivity.montserrat_Bold);
    txtTitYourScore.setTypeface(MainActivity.montserrat_Bold);
    txtOutOf10.setTypeface(MainActivity.montserrat_Regular);
    txtCorrectAns.setTypeface(MainActivity.montserrat_Regular);
    txtWrongAns.setTypeface(MainActivity.montserrat_Regular);
    txtReTest.setTypeface(MainActivity.montserrat_Bold);

    // These values are read only once, in onCreate, so QuizFragment's fields must already hold the
    // final numbers when this activity starts.
    txtOutOf10.setText("Out of "+ QuizFragment.limit);
    correct = String.valueOf(QuizFragment.correct_ans);
    wrong = String.valueOf(QuizFragment.wrong_ans);
    txtCorrectAns.setText(correct+" Correct");
    txtWrongAns.setText(wrong+" Wrong");

    txtReTest.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        finish();

        // Runs after finish() and replaces the default exit transition with no enter animation and
        // a fade-out.
        ResultActivity.this.overridePendingTransition(0, android.R.anim.fade_out);
      }
    });
  }
}
