/*
 * Plays the quiz tab through to the result screen, and also checks the result screen on its own. A
 * question tags only its correct option, which the option helper relies on to tell right from
 * wrong. QuizFragment keeps limit, correct_ans and wrong_ans in static fields, so each test sets
 * the ones it reads. After an answer the fragment moves on only after a delay of at most a second,
 * which the tests pass with a one-second looper idle.
 */
package com.tortafen.sweden;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    private MainActivity main;

    /** Starts the app and opens its quiz tab. */
    static MainActivity startQuiz() {
        MainActivity main = MainActivityTest.start();
        main.bottomNavigationView.setSelectedItemId(R.id.nav_quiz);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof QuizFragment);
        return main;
    }

    /**
     * Returns the first option whose tag presence matches right, and fails if none does.
     */
    private TextView option(boolean right) {
        for (int id : new int[]{R.id.op_1, R.id.op_2, R.id.op_3, R.id.op_4}) {
            TextView option = main.findViewById(id);
            if ((option.getTag() != null) == right) return option;
        }
        throw new AssertionError("no such option");
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void answer(TextView option) {
        option.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void quizMarksAnswersCountsThemAndEndsInResult() {
        QuizFragment.limit = 10;
        main = startQuiz();
        int green = main.getResources().getColor(R.color.green);
        assertEquals("1 / 10", text(R.id.count));
        TextView right = option(true);
        // The tagged option must hold the meaning of the question word, looked up by searching
        // that word.
        assertEquals(right.getText().toString(),
                MainActivity.dbManager.getSearchResult(text(R.id.txt_question)).get(0).getMeaning());
        right.performClick();
        // The colour changes on the tap itself, before the delayed move to the next question.
        assertEquals(green, right.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("2 / 10", text(R.id.count));
        TextView wrong = option(false);
        right = option(true);
        wrong.performClick();
        assertEquals(main.getResources().getColor(R.color.red), wrong.getCurrentTextColor());
        // A wrong tap turns that option red and also shows the right one in green.
        assertEquals(green, right.getCurrentTextColor());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Questions 3 to 9 are answered right, leaving question 10 on screen and nothing started
        // yet.
        for (int i = 2; i < 9; i++) answer(option(true));
        assertEquals("10 / 10", text(R.id.count));
        assertNull(shadowOf(main).getNextStartedActivity());
        answer(option(true));
        // That is 1 + 7 + 1 right answers and the single wrong one on question 2.
        assertEquals(9, QuizFragment.correct_ans);
        assertEquals(1, QuizFragment.wrong_ans);
        Intent result = shadowOf(main).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
    }

    @Test
    public void oneTapCountsPerQuestionAndTheMenuKeepsTheQuizTab() {
        QuizFragment.limit = 10;
        QuizFragment.correct_ans = 0;
        main = startQuiz();
        TextView right = option(true);
        // A second tap on the same option and a tap on a wrong one must be ignored once a question
        // is answered.
        right.performClick();
        right.performClick();
        option(false).performClick();
        // Rebuilding the options menu while the delay runs must not replace the quiz fragment.
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof QuizFragment);
        assertEquals("2 / 10", text(R.id.count));
        assertEquals(1, QuizFragment.correct_ans);
    }

    @Test
    public void leavingTheQuizRightAfterAnAnswerKeepsTheAppRunning() {
        main = startQuiz();
        // The tab is switched while the next-question delay is still pending, and the delayed step
        // must not stop the app once the fragment has gone.
        option(false).performClick();
        main.bottomNavigationView.setSelectedItemId(R.id.nav_dictionary);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_layout) instanceof WordListFragment);
    }

    @Test
    public void resultShowsScoreAndRetestCloses() {
        // The static score fields are set by hand so ResultActivity can be checked without
        // playing: it shows the limit as Out of and the two counts.
        QuizFragment.limit = 20;
        QuizFragment.correct_ans = 12;
        QuizFragment.wrong_ans = 8;
        ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
        assertEquals("Out of 20", ((TextView) result.findViewById(R.id.txtOutOf10)).getText().toString());
        assertEquals("12 Correct", ((TextView) result.findViewById(R.id.txtCorrectAns)).getText().toString());
        assertEquals("8 Wrong", ((TextView) result.findViewById(R.id.txtWrongAns)).getText().toString());
        result.findViewById(R.id.txtReTest).performClick();
        assertTrue(result.isFinishing());
    }
}
