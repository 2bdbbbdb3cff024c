/*
 * Plays grammar quizzes from the shipped database through the menu, the list and the quiz screens.
 * Each test stores a coin count in the quiz's shared preferences, opens a chosen quiz row, then
 * drives it with clicks and by moving the main looper clock forward, which runs the per-question
 * timer and the delayed move to the next question. Answers and options are read from the intent
 * the quiz was started with, so the expectations follow whatever the shipped data holds. Life
 * lines are confirmed through the positive button of their dialog.
 */
package com.valnono.englishquiznew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.List;

/** Playing a quiz of the shipped database, its life lines and the score screen. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
    /**
     * Index option - 1 gives the view of option 1 to 4.
     */
    private static final int[] OPTIONS = {R.id.answer_opt1, R.id.answer_opt2, R.id.answer_opt3, R.id.answer_opt4};

    /**
     * Set by play(); the source of every expected question, answer and option.
     */
    private Intent quizIntent;
    private MessageDetailActivity quiz;

    private SharedPreferences preferences() {
        // The quiz keeps coins and score here; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MessageDetailActivity", 0);
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Starts the app with the given coins and plays grammar quiz {@code row} from its list. */
    private void play(int row, int coins) {
        // commit() writes at once, so the quiz reads this coin count when it is created.
        preferences().edit().putInt("coins", coins).commit();
        Robolectric.buildActivity(optionActivity.class).setup().get().findViewById(R.id.option1).performClick();
        messageListActivity list = Robolectric.buildActivity(messageListActivity.class, nextStarted()).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.ListSMS);
        // Row index 0 is Quiz 1 and row index 1 is Quiz 2.
        rows.getAdapter().getView(row, null, rows).findViewById(R.id.lineatText).performClick();
        quizIntent = nextStarted();
        quiz = Robolectric.buildActivity(MessageDetailActivity.class, quizIntent).setup().get();
    }

    private String text(int id) {
        return ((TextView) quiz.findViewById(id)).getText().toString();
    }

    private String answer(int question) {
        return quizIntent.getStringArrayListExtra("Answer").get(question);
    }

    /** The number, 1 to 4, of the option that holds the answer of this question. */
    private int rightOption(int question) {
        for (int option = 1; option <= 4; option++) {
            // Returns the first option equal to the answer, so if two options held the same text
            // the lower number would win.
            if (quizIntent.getStringArrayListExtra("option" + option).get(question).equals(answer(question))) {
                return option;
            }
        }
        throw new AssertionError("no option holds the answer");
    }

    private int background(int option) {
        Drawable drawable = quiz.findViewById(OPTIONS[option - 1]).getBackground();
        // Backgrounds are compared by the resource id their drawable was created from.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void wait(int millis) {
        // Moves the looper clock on and runs every delayed task that falls due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static AlertDialog confirm(int lifeLine, MessageDetailActivity quiz) {
        quiz.findViewById(lifeLine).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the newest dialog, which may be one the life line opened after the confirmation,
        // such as the answer dialog.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private void assertAnswerShown(AlertDialog dialog, int question) {
        assertEquals(quiz.getString(R.string.answer_of_this) + " " + answer(question) + " " + quiz.getString(R.string.end),
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void tapsOnEachOptionScoreAndMoveOn() {
        play(0, 0);
        int correct = 0, wrong = 0, score = 0;
        for (int question = 0; question < 4; question++) {
            assertEquals("Quiz 1 ( " + (question + 1) + "/10 ) ", text(R.id.quizeName));
            assertEquals(quizIntent.getStringArrayListExtra("MessagesList").get(question), text(R.id.textQuestion));
            // Taps option 1 on question 0 up to option 4 on question 3, whatever the right option
            // is, so both branches are scored.
            int option = question + 1;
            for (int other = 1; other <= 4; other++) {
                assertEquals(R.drawable.answer_bar, background(other));
                assertEquals(quizIntent.getStringArrayListExtra("option" + other).get(question), text(OPTIONS[other - 1]));
            }
            quiz.findViewById(OPTIONS[option - 1]).performClick();
            boolean right = option == rightOption(question);
            correct += right ? 1 : 0;
            wrong += right ? 0 : 1;
            // +100 for right and -50 for wrong, never below zero: a first wrong answer gives
            // max(0, -50) = 0, and right then wrong gives 100 then 50.
            score = Math.max(0, score + (right ? 100 : -50));
            assertEquals(right ? R.drawable.answer_correct : R.drawable.answer_wrong, background(option));
            // option % 4 indexes the next option, so option 4 wraps to index 0; after an answer it
            // must no longer be clickable.
            assertFalse(quiz.findViewById(OPTIONS[(option % 4)]).isClickable());
            assertEquals("" + correct, text(R.id.correctAnswer));
            assertEquals("" + wrong, text(R.id.wrongAnswer));
            // Each right answer adds one coin to the starting 0, so coins equal the correct count.
            assertEquals("" + correct, text(R.id.txtCoins));
            assertEquals(correct, preferences().getInt("coins", -1));
            assertEquals(score, preferences().getInt("score", -1));
            // A second is enough for the quiz to move on to the next question.
            wait(1000);
        }
    }

    @Test
    public void anUnansweredQuestionCountsWrongAfter25Seconds() {
        play(0, 0);
        // After 24 s the first question is still shown; at 25 s it is counted wrong and the second
        // question appears.
        wait(24000);
        assertEquals("Quiz 1 ( 1/10 ) ", text(R.id.quizeName));
        wait(1000);
        assertEquals("Quiz 1 ( 2/10 ) ", text(R.id.quizeName));
        assertEquals("1", text(R.id.wrongAnswer));
    }

    @Test
    public void theLastAnswerOpensTheScoreAndPlayAgainRepeatsTheQuiz() {
        play(1, 0);
        for (int question = 0; question < 2; question++) {
            quiz.findViewById(OPTIONS[rightOption(question) - 1]).performClick();
            wait(1000);
        }
        // Quiz 2 has two questions, so two right answers give 2 × 100 = 200 and a total of 2.
        assertEquals(200, preferences().getInt("score", -1));
        assertTrue(quiz.isFinishing());
        Intent scoreIntent = nextStarted();
        assertEquals(ScoreActivity.class.getName(), scoreIntent.getComponent().getClassName());
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, scoreIntent).setup().get();
        // The title is the category followed by the quiz name in parentheses and a trailing space.
        assertEquals("Grammar ( Quiz 2 ) ", ((TextView) score.findViewById(R.id.title)).getText().toString());
        assertEquals("Correct: 2", ((TextView) score.findViewById(R.id.correctAnswer)).getText().toString());
        assertEquals("Wrong: 0", ((TextView) score.findViewById(R.id.wrongAnswer)).getText().toString());
        assertEquals("Total: 2", ((TextView) score.findViewById(R.id.totalQuestion)).getText().toString());

        score.findViewById(R.id.btn_playAgain).performClick();
        Intent again = nextStarted();
        assertEquals(MessageDetailActivity.class.getName(), again.getComponent().getClassName());
        for (String list : new String[]{"MessagesList", "Answer", "option1", "option2", "option3", "option4"}) {
            assertEquals(quizIntent.getStringArrayListExtra(list), again.getStringArrayListExtra(list));
        }
        assertEquals("Quiz 2", again.getStringExtra("QuizName"));
        assertTrue(score.isFinishing());

        // A second score screen is built from the same intent so the back button can be tested
        // apart from play again.
        ScoreActivity other = Robolectric.buildActivity(ScoreActivity.class, scoreIntent).setup().get();
        other.findViewById(R.id.btn_back).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void timerResetCostsTwoCoinsAndRestartsTheQuestion() {
        // Two coins pay for a reset at 20 s, leaving 0; the question then runs a full 25 s again,
        // so it only moves on 45 s after it began.
        play(0, 2);
        wait(20000);
        confirm(R.id.imgRest, quiz);
        assertEquals(0, preferences().getInt("coins", -1));
        assertEquals("0", text(R.id.txtCoins));
        wait(24000);
        assertEquals("Quiz 1 ( 1/10 ) ", text(R.id.quizeName));
        wait(1000);
        assertEquals("Quiz 1 ( 2/10 ) ", text(R.id.quizeName));
    }

    @Test
    public void fiftyFiftyGreysTheTwoOptionsAfterTheAnswer() {
        // Ten fifty-fifty uses at 4 coins each, plus one coin for each of the ten right answers:
        // 40 - 40 + 10 = 10 coins left.
        play(0, 40);
        for (int question = 0; question < 10; question++) {
            confirm(R.id.imgfifty, quiz);
            int right = rightOption(question);
            for (int option = 1; option <= 4; option++) {
                // 1 greys 2 and 3, 2 greys 3 and 4, 3 greys 4 and 1, 4 greys 1 and 2.
                int after = (option - right + 4) % 4;
                // after counts the steps forward from the right option with wrap-around: a right
                // option of 3 and option 1 give (1 - 3 + 4) % 4 = 2, so option 1 is greyed.
                boolean greyed = after == 1 || after == 2;
                assertEquals(greyed ? R.drawable.disable_bg : R.drawable.answer_bar, background(option));
                assertEquals(!greyed, quiz.findViewById(OPTIONS[option - 1]).isClickable());
            }
            quiz.findViewById(OPTIONS[right - 1]).performClick();
            wait(1000);
        }
        assertEquals(40 - 4 * 10 + 10, preferences().getInt("coins", -1));
    }

    @Test
    public void lifeLinesWithoutEnoughCoinsShowTheAnswerVideo() {
        int[] lifeLines = {R.id.imgRest, R.id.imgfifty};
        // A reset costs 2 coins and a fifty-fifty 4, so 1 and 3 are each one short; confirming
        // then shows the answer dialog, leaves the coins as they were and greys no option.
        int[] coins = {1, 3};
        for (int i = 0; i < 2; i++) {
            play(0, coins[i]);
            assertAnswerShown(confirm(lifeLines[i], quiz), 0);
            assertEquals(coins[i], preferences().getInt("coins", -1));
            assertEquals(R.drawable.answer_bar, background(1));
        }
    }

    @Test
    public void answerVideoShowsTheAnswerThenTheNextQuestion() {
        play(0, 0);
        AlertDialog dialog = confirm(R.id.imgViewAdd, quiz);
        assertAnswerShown(dialog, 0);
        // 30 s is more than the 25 s limit, yet the question does not move on while the answer
        // dialog stays open.
        wait(30000);
        assertEquals("Quiz 1 ( 1/10 ) ", text(R.id.quizeName));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the dialog's positive button moves the quiz to the second question.
        assertEquals("Quiz 1 ( 2/10 ) ", text(R.id.quizeName));
    }

    @Test
    public void backLeavesTheQuizForGood() {
        play(0, 0);
        quiz.findViewById(R.id.btn_back).performClick();
        assertTrue(quiz.isFinishing());
        // Waits 275 s, longer than ten 25-second questions, and expects no activity to have
        // started after leaving.
        wait(11 * 25000);
        assertNull(nextStarted());
    }
}
