/*
 * Drives the launcher activity through Robolectric and checks the feedback screen as a user would
 * see it: the title and up arrow, the rating bars and priority radio buttons, the send intent that
 * Submit starts, the screen finishing, and the analytics entries written to the Android log. Each
 * test starts a fresh activity with launch(), sets inputs on the views, then calls submit().
 * submit() clicks the button and returns the intent that the click started. text() builds the body
 * that intent should carry, so every expected body goes through one format.
 */
package com.brabelor.automation.activities.feedback.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.brabelor.automation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    /** Starts the activity that the manifest names as launcher, as the launcher does. */
    static ActivityController<? extends Activity> launch() throws Exception {
        // The launch intent comes from the package manager, so the test follows whichever activity
        // the manifest marks as launcher instead of naming a class.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.brabelor.automation");
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() carries the activity through create, start and resume, so its views exist before
        // any test touches them.
        return Robolectric.buildActivity(launcher, intent).setup();
    }

    static Intent submit(Activity activity) {
        activity.findViewById(R.id.btn_submit).performClick();
        // The shadow records started activities instead of running them; this returns the next
        // recorded intent, or null if the click started none.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(String design, String content, String technical, String priority, String comments) {
        // Each rating is followed by " Stars", with a space before the line break after the first
        // two but none after the third; e.g. ("4.0", "0", "3.5", "Low", "") ends in "3. Technical
        // : 3.5 Stars\n \nPriority : Low\n \nComments : ".
        return "Share your experience \n 1. Design : " + design + " Stars \n 2. Content : " + content
                + " Stars \n 3. Technical : " + technical + " Stars\n \nPriority : " + priority
                + "\n \nComments : " + comments;
    }

    @Test
    public void opensWithAppNameTitleUpArrowAndViews() throws Exception {
        FeedbackActivity activity = (FeedbackActivity) launch().get();
        // The expected title is the value of the app_name string.
        assertEquals("Automation", activity.getTitle().toString());
        // The up arrow shows only when the DISPLAY_HOME_AS_UP bit is set in the action bar's
        // display flags.
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        for (int id : new int[] {R.id.rb_design, R.id.rb_content, R.id.rb_technical, R.id.rb_low,
                R.id.rb_medium, R.id.rb_high, R.id.et_comments, R.id.btn_submit}) {
            assertNotNull(activity.findViewById(id));
        }
    }

    @Test
    public void ratingsReachTheTextAndAnUntouchedBarGoesAsZero() throws Exception {
        Activity activity = launch().get();
        ((RatingBar) activity.findViewById(R.id.rb_design)).setRating(4f);
        ((RatingBar) activity.findViewById(R.id.rb_technical)).setRating(3.5f);
        // Bars that were set come through as floats ("4.0", "3.5"), while the untouched content
        // bar comes through as "0"; priority defaults to Low and comments to an empty string.
        assertEquals(text("4.0", "0", "3.5", "Low", ""),
                submit(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void priorityButtonsStayExclusiveAndAnUncheckedClickChangesNothing() throws Exception {
        FeedbackActivity activity = (FeedbackActivity) launch().get();
        RadioButton low = (RadioButton) activity.findViewById(R.id.rb_low);
        RadioButton medium = (RadioButton) activity.findViewById(R.id.rb_medium);
        RadioButton high = (RadioButton) activity.findViewById(R.id.rb_high);
        high.performClick();
        // Clicking medium after high must clear high, so at most one priority is checked at a
        // time.
        medium.performClick();
        assertFalse(low.isChecked() || high.isChecked());
        high.performClick();
        assertTrue(high.isChecked());
        assertFalse(medium.isChecked());
        activity.onRadioButtonClicked(low); // low is unchecked: nothing changes
        assertTrue(high.isChecked());
        // No bar was touched, so each rating reads 0, and the body carries High, the last checked
        // button.
        assertEquals(text("0", "0", "0", "High", ""), submit(activity).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void submitSendsTheEmailAndClosesTheScreen() throws Exception {
        Activity activity = launch().get();
        ((EditText) activity.findViewById(R.id.et_comments)).setText("Works well");
        Intent email = submit(activity);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[] {"feedback@company.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The subject ends with a space after the screen's name.
        assertEquals("Android : Automation FeedbackActivity ", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("text/plain", email.getType());
        assertEquals(text("0", "0", "0", "Low", "Works well"), email.getStringExtra(Intent.EXTRA_TEXT));
        // isFinishing() turns true once finish() has been called, so Submit both starts the send
        // and closes the screen.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitWithNoAppForTheEmailStillClosesTheScreen() throws Exception {
        Activity activity = launch().get();
        // With checkActivities(true), starting an intent that no activity can handle throws, as on
        // a device with no mail app; the test passes only if the screen still finishes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        submit(activity);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upClosesTheScreen() throws Exception {
        Activity activity = launch().get();
        // Clicking android.R.id.home stands for a tap on the up arrow; true means the activity
        // handled the item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void analyticsLogsStartSubmitFeedbackAndStopInOrder() throws Exception {
        // Clearing first means only the entries from this run are compared.
        ShadowLog.clear();
        ActivityController<? extends Activity> controller = launch();
        submit(controller.get());
        // Stopping the activity adds the last expected entry, the stop hit.
        controller.pause().stop();
        List<String> logs = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsHelper")) {
            logs.add(item.msg);
        }
        // An event entry joins category, action and label with " | " and ends with the value. Both
        // events log null as the value, and the feedback event uses the same text as both action
        // and label.
        String event = "UA-00000000-0 event: FeedbackActivity Activity | ";
        String feedback = "FeedbackActivity : " + text("0", "0", "0", "Low", "");
        assertEquals(List.of(
                "UA-00000000-0 start: Sub Category Activity Started",
                event + "Submit FeedbackActivity Button Clicked | Submit FeedbackActivity Button Clicked | null",
                event + feedback + " | " + feedback + " | null",
                "UA-00000000-0 stop: Sub Category Activity Stopped"), logs);
    }
}
