/*
 * Robolectric tests on the shipped database: the menu buttons and the intents they send, the
 * category list with its order and lock icons, how a category's questions are split into quizzes
 * of ten, which questions are left out, and that each list screen closes its database. Tests
 * change data by opening the copied database file directly and inserting rows before the screen
 * under test is built, so the screen reads the changed data.
 */
package com.valnono.englishquiznew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDebug;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnono.appClasses.dbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The menu, the category list and the quiz list on the shipped database. */
@RunWith(RobolectricTestRunner.class)
public class MenuAndListsTest {
    private Activity menu;

    @Before
    public void startApp() {
        menu = Robolectric.buildActivity(optionActivity.class).setup().get();
    }

    /**
     * Returns the intent the click started, or null if it started none.
     */
    private Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Checks the target class first, so an intent sent to the wrong screen fails on its name and
     * not later while building.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * The same file the app copied at startup, opened read-write; each caller closes it.
     */
    private SQLiteDatabase database() {
        return SQLiteDatabase.openDatabase(menu.getFilesDir() + "/databases/" + menu.getString(R.string.app_db), null, SQLiteDatabase.OPEN_READWRITE);
    }

    /** Fails while a connection to this app's database is still open. */
    private void assertDatabaseClosed() {
        // SQLiteDebug lists every open connection; one whose path lies in this app's files
        // directory means a screen left its database open, and the path is the failure message.
        for (SQLiteDebug.DbStats stats : SQLiteDebug.getDatabaseInfo().dbStats) {
            assertFalse(stats.dbName, stats.dbName.startsWith(menu.getFilesDir().getPath()));
        }
    }

    private void addQuestions(String catId, String... texts) {
        SQLiteDatabase db = database();
        for (String text : texts) {
            // A positional insert, so it relies on the message table's column order, with the
            // category id and the question text first.
            db.execSQL("INSERT INTO message VALUES (?, ?, 'yes', 'no', 'yes', 'maybe', 'never')", new Object[]{catId, text});
        }
        db.close();
    }

    /**
     * Passing null as the convertView makes the adapter build a fresh row each time.
     */
    private View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void fixedCategoriesOpenTheirQuestionLists() {
        int[] buttons = {R.id.option1, R.id.option2, R.id.option3};
        // Buttons 1, 2 and 3 map to category ids 1, 3 and 5, and each list shows its category name
        // as its title.
        String[] ids = {"1", "3", "5"};
        String[] titles = {"Grammar", "Vocabulary", "Idioms"};
        for (int i = 0; i < 3; i++) {
            Intent intent = click(menu, buttons[i]);
            assertEquals(ids[i], intent.getStringExtra("CatId"));
            assertEquals(titles[i], text(start(messageListActivity.class, intent).getWindow().getDecorView(), R.id.title));
        }
    }

    @Test
    public void categoryListOrdersByRewardLocksAndOpens() {
        SQLiteDatabase db = database();
        // A fifth category is added; the list is then expected to show the four unlocked
        // categories first and Synonyms last, with the lock.
        db.execSQL("INSERT INTO category VALUES (?, ?, ?, ?)", new Object[]{9, "Other language", "2", 50});
        db.close();
        CategoryActivity categories = start(CategoryActivity.class, click(menu, R.id.option4));
        // The connection must already be closed once setup has finished.
        assertDatabaseClosed();
        assertEquals("All categories", text(categories.getWindow().getDecorView(), R.id.title));

        ListView list = (ListView) categories.findViewById(R.id.categoryList);
        assertEquals(5, list.getCount());
        for (int i = 0; i < 5; i++) {
            View row = row(list, i);
            ImageView lock = (ImageView) row.findViewById(R.id.imageView);
            if (i < 4) {
                // The row's text is the failure message, so a stray lock names its category.
                assertNull(text(row, R.id.text1), lock.getDrawable());
            } else {
                assertEquals("Synonyms", text(row, R.id.text1));
                assertEquals(R.drawable.lock, shadowOf(lock.getDrawable()).getCreatedFromResId());
            }
        }

        row(list, 0).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Grammar", intent.getStringExtra("CatType"));
        assertEquals("1", intent.getStringExtra("CatId"));
        // The list intent also carries the database name from the app_db string.
        assertEquals(menu.getString(R.string.app_db), intent.getStringExtra("dbName"));
        assertEquals("Grammar", text(start(messageListActivity.class, intent).getWindow().getDecorView(), R.id.title));
    }

    @Test
    public void moreAppsViewsTheLink() {
        // option6 opens the more_app_link address with ACTION_VIEW.
        Intent intent = click(menu, R.id.option6);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(menu.getString(R.string.more_app_link), intent.getDataString());
    }

    @Test
    public void quizRowsHoldTenQuestionsAndTheRest() {
        messageListActivity list = start(messageListActivity.class, click(menu, R.id.option1));
        assertDatabaseClosed();
        ListView rows = (ListView) list.findViewById(R.id.ListSMS);
        // The shipped grammar category gives 12 usable questions, which make two rows: Quiz 1 with
        // ten and Quiz 2 with the remaining two.
        assertEquals(2, rows.getCount());
        assertEquals("Quiz 1", text(row(rows, 0), R.id.text1));
        assertEquals("Quiz 2", text(row(rows, 1), R.id.text1));

        messageListCustomAdapter adapter = (messageListCustomAdapter) rows.getAdapter();
        row(rows, 1).findViewById(R.id.lineatText).performClick();
        Intent quiz = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), quiz.getComponent().getClassName());
        assertEquals("Quiz 2", quiz.getStringExtra("QuizName"));
        assertEquals("Grammar", quiz.getStringExtra("MsgCat"));
        // Quiz n holds the positions from 10(n - 1) up to 10n, so Quiz 2 gets elements 10 and 11.
        assertEquals(adapter.messageList.subList(10, 12), quiz.getStringArrayListExtra("MessagesList"));

        // Each question still carries its own answer and options, as stored.
        SQLiteDatabase db = database();
        List<String> questions = quiz.getStringArrayListExtra("MessagesList");
        for (int i = 0; i < questions.size(); i++) {
            // Each question is matched by its text, and the first matching row is compared.
            android.database.Cursor row = db.rawQuery("SELECT answer, option1, option2, option3, option4 FROM message WHERE text = ?", new String[]{questions.get(i)});
            assertTrue(row.moveToFirst());
            assertEquals(row.getString(0), quiz.getStringArrayListExtra("Answer").get(i));
            for (int option = 1; option <= 4; option++) {
                assertEquals(row.getString(option), quiz.getStringArrayListExtra("option" + option).get(i));
            }
            row.close();
        }
        db.close();
        // The list screen closes once it has opened a quiz.
        assertTrue(list.isFinishing());
    }

    @Test
    public void aMultipleOfTenMakesFullQuizzesOnly() {
        // 12 shipped questions plus these 8 make 20, so there are exactly two full quizzes and no
        // empty third row.
        List<String> extra = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            extra.add("Extra grammar question number " + i);
        }
        addQuestions("1", extra.toArray(new String[0]));
        messageListActivity list = start(messageListActivity.class, click(menu, R.id.option1));
        ListView rows = (ListView) list.findViewById(R.id.ListSMS);
        assertEquals(2, rows.getCount());
        row(rows, 1).findViewById(R.id.lineatText).performClick();
        assertEquals(10, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayListExtra("MessagesList").size());
    }

    @Test
    public void questionsOfTwentyCharactersOrLessAreLeftOut() {
        String twenty = "Is this twenty long?";
        String twentyOne = "Is this twenty-one ch?";
        // Only questions longer than 20 characters are kept: the 21-character one appears and the
        // 20-character one does not.
        assertEquals(20, twenty.length());
        addQuestions("3", twenty, twentyOne);
        messageListActivity list = start(messageListActivity.class, click(menu, R.id.option2));
        ListView rows = (ListView) list.findViewById(R.id.ListSMS);
        row(rows, 0).findViewById(R.id.lineatText).performClick();
        List<String> questions = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringArrayListExtra("MessagesList");
        // The shipped vocabulary category yields three usable questions, so adding one gives 3 + 1
        // = 4 in the first quiz.
        assertEquals(4, questions.size());
        assertTrue(questions.contains(twentyOne));
        assertFalse(questions.contains(twenty));
    }

    @Test
    public void unknownCategoryHasNoReward() {
        dbHelper helper = new dbHelper(menu, menu.getString(R.string.app_db));
        helper.open_database();
        // An unknown id gives 0 rather than an error, the same value a locked category has.
        assertEquals(0, helper.getCatagoryReward("404"));
        assertEquals(50, helper.getCatagoryReward("1"));
        helper.close_database();
    }

    @Test
    public void backFinishesTheLists() {
        Activity list = start(messageListActivity.class, click(menu, R.id.option1));
        Activity categories = start(CategoryActivity.class, click(menu, R.id.option4));
        for (Activity activity : new Activity[]{list, categories}) {
            // A lone ACTION_DOWN never makes a click, so these screens finish on the press of the
            // back button itself.
            activity.findViewById(R.id.btn_back).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            assertTrue(activity.isFinishing());
        }
    }
}
