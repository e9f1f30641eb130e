/*
 * Supplies the fixed strings for the feedback screen: analytics labels, default rating and
 * priority values, the email recipient and type, and pieces of email text.
 */
package com.brabelor.automation.activities.feedback.constants;

public interface FeedbackConstants {
    String TAG = "FeedbackActivity Activity";
    String ACTIVITY_STARTED = "Sub Category Activity Started";
    String ACTIVITY_STOPPED = "Sub Category Activity Stopped";
    /** Constant String value */
    String DEFAULT_RATING = "0";
    String PRIORITY_LOW = "Low";
    String PRIORITY_MEDIUM = "Medium";
    String PRIORITY_HIGH = "High";
    /**
     * An array, since Intent.EXTRA_EMAIL takes a String array.
     */
    String EMAIL_ID[] = {"feedback@company.example"};

    String FEEDBACK = "FeedbackActivity : ";
    String FEEDBACK_SUBMIT = "Submit FeedbackActivity Button Clicked";

    String EXPERIENCE = "Share your experience \n 1. Design : ";
    String CONTENT = " Stars \n 2. Content : ";
    String TECHNICAL = " Stars \n 3. Technical : ";
    String PRIORITY = " Stars\n \nPriority : ";
    String COMMENTS = "\n \nComments : ";
    /**
     * The email subject is this, then the app name, then ANDROID_FEEDBACK.
     */
    String ANDROID = "Android : ";
    String ANDROID_FEEDBACK = " FeedbackActivity ";
    String EMAIL_TYPE = "text/plain";
}
