/*
 * Reuses launch() and submit() from FeedbackActivityTest, so it starts the same launcher activity
 * and reads the same send intent. It prints the outcome instead of asserting anything: the title,
 * recipients, subject, type, body, whether the screen closed, and every analytics entry in the
 * order it was written.
 */
package com.brabelor.automation.activities.feedback.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;

import com.brabelor.automation.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;

/**
 * The start (see README): starts the launcher activity under Robolectric and plays the user's part
 * with the inputs -Ddesign, -Dcontent, -Dtechnical (stars), -Dpriority (Low, Medium or High) and
 * -Dcomments, each of which may be left out; then presses Submit and prints what the screen did.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackStart {

    @Test
    public void start() throws Exception {
        ActivityController<? extends Activity> controller = FeedbackActivityTest.launch();
        Activity activity = controller.get();
        // A missing property leaves its bar untouched, so that rating appears as 0 in the body. A
        // present one goes through Float.parseFloat, so a non-numeric value throws and ends the
        // run.
        rate(activity, R.id.rb_design, "design");
        rate(activity, R.id.rb_content, "content");
        rate(activity, R.id.rb_technical, "technical");
        for (int id : new int[] {R.id.rb_low, R.id.rb_medium, R.id.rb_high}) {
            RadioButton button = (RadioButton) activity.findViewById(id);
            // The input is compared with each button's visible text, ignoring case. An empty or
            // unmatched value clicks nothing and leaves the screen's default priority, which the
            // tests show is Low.
            if (button.getText().toString().equalsIgnoreCase(System.getProperty("priority", ""))) {
                button.performClick();
            }
        }
        ((EditText) activity.findViewById(R.id.et_comments)).setText(System.getProperty("comments", ""));
        Intent email = FeedbackActivityTest.submit(activity);
        // The activity is stopped before printing, so the analytics stop entry is part of the
        // output.
        controller.pause().stop();

        System.out.println("Title: " + activity.getTitle());
        System.out.println("Email to: " + Arrays.toString(email.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        System.out.println("Subject: " + email.getStringExtra(Intent.EXTRA_SUBJECT));
        System.out.println("Type: " + email.getType());
        System.out.println("Text:\n" + email.getStringExtra(Intent.EXTRA_TEXT));
        System.out.println("Screen closed: " + activity.isFinishing());
        // Robolectric keeps log entries in memory; these are the ones tagged AnalyticsHelper, in
        // the order they were written.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AnalyticsHelper")) {
            System.out.println("Analytics: " + item.msg);
        }
    }

    /**
     * For example, -Ddesign=4.5 sets the design bar to 4.5 stars, and the body then shows "4.5
     * Stars".
     */
    private static void rate(Activity activity, int id, String input) {
        String stars = System.getProperty(input);
        if (stars != null) {
            ((RatingBar) activity.findViewById(id)).setRating(Float.parseFloat(stars));
        }
    }
}
