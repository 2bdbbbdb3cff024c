/*
 * Robolectric tests for unlocking a category by rewarded video, for the ad helper, the sharing
 * helpers, the message pager and copying a question. Each test starts from the main menu built in
 * the @Before method. The helpers pop started intents from the shadow application, drain the main
 * looper so that posted ad and dialog callbacks run, and go offline by clearing the active network
 * info. Ad outcomes are checked through log lines tagged "Ads" and through toasts. Unlocks are
 * checked by reading the reward of category 2 through dbHelper.
 */
package com.valnono.englishquiznew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.valnono.appClasses.AddMob;
import com.valnono.appClasses.Util;
import com.valnono.appClasses.dbHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Unlocking by video, the ad helper and the sharing helpers. */
@RunWith(RobolectricTestRunner.class)
public class AdsAndSharingTest {
    /**
     * Rebuilt before each test; also serves as the Context for resources, the database helper and
     * the sharing helpers.
     */
    private Activity menu;

    @Before
    public void startApp() {
        menu = Robolectric.buildActivity(optionActivity.class).setup().get();
    }

    /**
     * Each call removes one queued start, so successive calls walk the starts in order; null once
     * none remain.
     */
    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Runs everything queued on the main looper, so ad load results and dialog actions have
     * finished before the asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network the ad loads in these tests fail, which drives their failure paths.
     */
    private void goOffline() {
        shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /**
     * option4 is the all-categories button; the category screen is built from the intent that
     * click started.
     */
    private CategoryActivity categories() {
        menu.findViewById(R.id.option4).performClick();
        return Robolectric.buildActivity(CategoryActivity.class, nextStarted()).setup().get();
    }

    /** Taps the locked row, the last one, and answers the unlock dialog with the given button. */
    private CategoryActivity tapLockedRow(int button) {
        CategoryActivity categories = categories();
        ListView list = (ListView) categories.findViewById(R.id.categoryList);
        // The click goes to the row view the adapter builds, so it reaches the listener the
        // adapter sets; getCount() - 1 picks the last row.
        list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Checks that the latest dialog is the unlock prompt, so a different dialog fails here and
        // not at a later assert.
        assertEquals(menu.getString(R.string.view_category), shadowOf(dialog).getMessage().toString());
        dialog.getButton(button).performClick();
        // Lets the rewarded-video result callbacks run before the caller checks rewards and
        // starts.
        idle();
        return categories;
    }

    /**
     * Category 2 is the Synonyms row; its reward is 0 while locked and 50 once the video has been
     * watched. The helper opens and closes its own connection.
     */
    private int synonymsReward() {
        dbHelper helper = new dbHelper(menu, menu.getString(R.string.app_db));
        helper.open_database();
        int reward = helper.getCatagoryReward("2");
        helper.close_database();
        return reward;
    }

    /**
     * Keeps only the "Ads" messages, in the order they were logged, so tests can compare the exact
     * sequence of ad events.
     */
    private static List<String> adLogs() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static String message(AlertDialog dialog) {
        return shadowOf(dialog).getMessage().toString();
    }

    @Test
    public void watchingTheVideoUnlocksACategory() {
        CategoryActivity categories = tapLockedRow(AlertDialog.BUTTON_POSITIVE);
        assertEquals(50, synonymsReward());
        // The positive button leads to the Synonyms question list, category id 2, and the category
        // screen finishes.
        Intent list = nextStarted();
        assertEquals(messageListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("2", list.getStringExtra("CatId"));
        assertEquals("Synonyms", list.getStringExtra("CatType"));
        assertTrue(categories.isFinishing());

        // A freshly built category screen reads the stored reward again, so after the unlock no
        // row shows a lock drawable.
        ListView rows = (ListView) categories().findViewById(R.id.categoryList);
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getAdapter().getView(i, null, rows);
            assertNull(((android.widget.ImageView) row.findViewById(R.id.imageView)).getDrawable());
        }
    }

    @Test
    public void cancelOrAFailedLoadUnlocksNothing() {
        // Cancel neither loads a video nor toasts.
        CategoryActivity cancelled = tapLockedRow(AlertDialog.BUTTON_NEGATIVE);
        assertNull(ShadowToast.getLatestToast());

        goOffline();
        // Offline the video fails to load, and only the toast reports it.
        CategoryActivity failed = tapLockedRow(AlertDialog.BUTTON_POSITIVE);
        assertEquals("on Rewarded Video Ad Failed To Load Try Again", ShadowToast.getTextOfLatestToast());

        assertEquals(0, synonymsReward());
        // categories() already took the category-screen starts, so null here means neither path
        // opened a question list.
        assertNull(nextStarted());
        assertFalse(cancelled.isFinishing());
        assertFalse(failed.isFinishing());
    }

    @Test
    public void adHelperShowsBannerInterstitialAndAnswerVideo() {
        // AddMob built with only a context; the answer is shown between the answer_of_this and end
        // strings, each joined by a single space.
        new AddMob(menu).showRewardAnswer("goes");
        idle();
        assertEquals(menu.getString(R.string.answer_of_this) + " goes " + menu.getString(R.string.end), message(ShadowAlertDialog.getLatestAlertDialog()));

        // Log cleared so the following assert sees only the ad lines of the score screen.
        ShadowLog.clear();
        Robolectric.buildActivity(ScoreActivity.class).setup();
        idle();
        // Online, the score screen's banner loads and its interstitial is shown.
        assertEquals(Arrays.asList("Banner loaded", "Interstitial shown"), adLogs());

        ShadowLog.clear();
        goOffline();
        Robolectric.buildActivity(ScoreActivity.class).setup();
        idle();
        // Offline, the banner failure is logged with its error code and the StartApp interstitial
        // is shown in place of the other one.
        assertEquals(Arrays.asList("Banner failed to load: 2", "StartApp interstitial shown"), adLogs());
    }

    @Test
    public void sharingHelpersSendTheTextAndMoreApp() {
        // Every shared text is the given text followed by the more_app string.
        String moreApp = menu.getString(R.string.more_app);
        Util.facebookShare(menu, "Hello");
        Intent facebook = nextStarted();
        assertEquals(Intent.ACTION_SEND, facebook.getAction());
        assertEquals("Hello" + moreApp, facebook.getStringExtra(Intent.EXTRA_TEXT));
        Util.twitterShare(menu, "Hello");
        Intent twitter = nextStarted();
        assertEquals("com.twitter.android", twitter.getPackage());
        assertEquals("Hello /n " + moreApp, twitter.getStringExtra(Intent.EXTRA_TEXT));
        // The HTML tags are stripped, so "<b>Hello</b>" is sent as "Hello".
        Util.whatsuppShare(menu, "<b>Hello</b>");
        Intent whatsapp = nextStarted();
        assertEquals("com.whatsapp", whatsapp.getPackage());
        assertEquals("Hello" + moreApp, whatsapp.getStringExtra(Intent.EXTRA_TEXT));

        // Mail and plain sharing both wrap the send intent in a chooser; the inner intent, read
        // from EXTRA_INTENT, carries the type and the text.
        Util.textMail(menu, "Hello");
        Intent mail = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, mail.getAction());
        Intent sent = mail.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", sent.getType());
        assertEquals("Hello" + moreApp, sent.getStringExtra(Intent.EXTRA_TEXT));
        Util.textShare(menu, "Hello");
        sent = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", sent.getType());
        assertEquals("Hello" + moreApp, sent.getStringExtra(Intent.EXTRA_TEXT));

        // Copying puts the text plus more_app on the clipboard and confirms with a dialog titled
        // "Message copied...".
        Util.textCupy(menu, "Hello");
        ClipboardManager clipboard = (ClipboardManager) menu.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Hello" + moreApp, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message copied...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void sharingToAMissingAppToasts() {
        // checkActivities(true) makes Robolectric refuse intents that no installed activity
        // resolves, so each helper ends in its not-installed toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Util.facebookShare(menu, "Hello");
        assertEquals("Facebook App not Installed", ShadowToast.getTextOfLatestToast());
        Util.twitterShare(menu, "Hello");
        assertEquals("Twitter App not Installed", ShadowToast.getTextOfLatestToast());
        Util.whatsuppShare(menu, "Hello");
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagerShowsOneMessagePerPage() {
        List<String> messages = Arrays.asList("First message", "Second message", "Third message");
        ViewPager pager = new ViewPager(menu);
        menu.setContentView(pager);
        // The same list is passed for both lists; the test checks only the txtMessage text of each
        // page.
        pager.setAdapter(new ViewPagerAdapter(menu, new ArrayList<>(messages), new ArrayList<>(messages)));
        assertEquals(3, pager.getAdapter().getCount());
        for (int page = 0; page < 3; page++) {
            pager.setCurrentItem(page, false);
            // The pager creates its page views only during measure and layout, so each page is
            // forced through both before its children are read.
            pager.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            pager.layout(0, 0, 480, 800);
            List<String> shown = new ArrayList<>();
            for (int i = 0; i < pager.getChildCount(); i++) {
                shown.add(((TextView) pager.getChildAt(i).findViewById(R.id.txtMessage)).getText().toString());
            }
            // The pager also keeps neighbouring pages as children, so the test only requires the
            // current message to be among those shown.
            assertTrue(shown.contains(messages.get(page)));
        }
    }

    @Test
    public void copyingTheCurrentQuestion() {
        // Opens the grammar list, then its first quiz, so that a real question is on screen when
        // it is copied.
        menu.findViewById(R.id.option1).performClick();
        messageListActivity list = Robolectric.buildActivity(messageListActivity.class, nextStarted()).setup().get();
        ListView rows = (ListView) list.findViewById(R.id.ListSMS);
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.lineatText).performClick();
        MessageDetailActivity quiz = Robolectric.buildActivity(MessageDetailActivity.class, nextStarted()).setup().get();

        quiz.msgCoyp();
        ClipboardManager clipboard = (ClipboardManager) quiz.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard holds the question text alone, without the more_app suffix that the Util
        // helpers add.
        assertEquals(((TextView) quiz.findViewById(R.id.textQuestion)).getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Message copied...", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
