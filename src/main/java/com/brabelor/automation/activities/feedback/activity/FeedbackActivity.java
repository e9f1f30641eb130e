package com.brabelor.automation.activities.feedback.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.Toast;

import com.brabelor.automation.R;
import com.brabelor.automation.activities.feedback.constants.FeedbackConstants;
import com.brabelor.automation.activities.feedback.entity.FeedbackEntity;
import com.brabelor.automation.activities.feedback.feedbackpresenter.FeedbackPresenter;
import com.brabelor.automation.activities.feedback.feedbackview.FeedbackView;
import com.brabelor.mvp.analytics.AnalyticsHelper;
import com.brabelor.mvp.constants.AppConstants;

/**
 * This class is used to share the value of rating, priority and comment with the
 * client and developer
 *
 */
public class FeedbackActivity extends AppCompatActivity implements View.OnClickListener,RatingBar.OnRatingBarChangeListener,FeedbackView {
    // View components.
    private RadioButton rbLow, rbMedium, rbHigh;
    private EditText etComments;
    /** String Parameters */
    // This are rating default values & priority
    private String strDesignValue = FeedbackConstants.DEFAULT_RATING;
    /**
     * Unrated categories are submitted as "0", while a touched bar yields a float string such as
     * "4.0", so both formats can reach the presenter.
     */
    private String strContentValue = FeedbackConstants.DEFAULT_RATING;
    private String strTechnicalValue = FeedbackConstants.DEFAULT_RATING;
    /**
     * Priority stays Low until another priority button ends up checked; nothing resets it back.
     */
    private String strPriority = FeedbackConstants.PRIORITY_LOW;

    /**Context Object*/
    private Context mContext;
    private FeedbackPresenter fbPresenter;
    private FeedbackEntity mFeedbackEntity;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Views and mFeedbackEntity are only set in getFeedbackEntity, so they stay null until
        // that callback runs; nothing here touches them.
        fbPresenter = new FeedbackPresenter(this);
        fbPresenter.initFeedbackEntity();
    }

    /**
     * To set the analytics data
     * @param strAction to track analytics
     */
    public void setAnalyticsData(String strAction) {
        AnalyticsHelper.getInstance(this).TrackEvent(FeedbackConstants.TAG, strAction, strAction, null);
    }

    /**
     * To intialize rating bar
     * @param ratingBarId id of the rating bar
     */
    public RatingBar initializeRatingBar(int ratingBarId){
        RatingBar ratingBar = (RatingBar) findViewById(ratingBarId);
        ratingBar.setOnRatingBarChangeListener(this);
        return ratingBar;
    }

    /**
     * This method is used to find all elements and initialize them.
     */
    private void setUpViews() {
        RatingBar rbDesign = initializeRatingBar(mFeedbackEntity.iRBDesign);
        RatingBar rbContent = initializeRatingBar(mFeedbackEntity.iRBContent);
        // initializeRatingBar already attaches this listener, so every rating bar reports to
        // onRatingChanged.
        RatingBar rbTechnical = initializeRatingBar(mFeedbackEntity.iRBTechnical);
        // Set Listener on all rating bar.
        rbDesign.setOnRatingBarChangeListener(this);
        rbContent.setOnRatingBarChangeListener(this);
        rbTechnical.setOnRatingBarChangeListener(this);

        // Initialize all radio button.
         rbLow = (RadioButton) findViewById(mFeedbackEntity.iRBLow);
         rbMedium = (RadioButton) findViewById(mFeedbackEntity.iRBMedium);
         rbHigh = (RadioButton) findViewById(mFeedbackEntity.iRBHigh);
        // Set Listener on all radio button.
        rbHigh.setOnClickListener(this);
        rbMedium.setOnClickListener(this);
        rbLow.setOnClickListener(this);

        // Initialize edit text where user enter the feedback.
        etComments = (EditText) findViewById(mFeedbackEntity.iETComments);

        // Analytics is tracked before the presenter sees the submit, so a click is counted even if
        // submitting then fails.
        findViewById(mFeedbackEntity.iBtnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                setAnalyticsData(FeedbackConstants.FEEDBACK_SUBMIT);// track analytics
                onSubmitButtonClick();// submit button is clicked.
            }
        });
    }

    /**
     * This method is called when user click on submit button.
     * after collect all feedback as rating and additional comment as text
     * and support priority is low medium or high.This values are following:
     *      1. Design - value in stars
     *      2. Content - value in stars
     *      3. Technical -value in stars
     *      4. Comment
     *      5. Priority - low , medium or high
     * These values are passed to the presenter.
     */
    private void onSubmitButtonClick() {
       // Ratings and priority go as strings; an untouched comment box gives an empty string, not
       // null.
       fbPresenter.onSubmitButtonClick(strDesignValue,strContentValue,
               strTechnicalValue,strPriority,etComments.getText().toString());
    }



    /**
     * Function to setup toolbar of current activity
     */
    private void setUpToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(mFeedbackEntity.iToolbar);
        setSupportActionBar(toolbar);
        setTitle(mFeedbackEntity.strAppName);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            // Up navigation just closes this screen rather than starting a parent activity.
            case android.R.id.home:
                finish();
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    /**
     * This method is used to identify the selected priority is low , medium or high.
     *
     * @param view
     */
    public void onRadioButtonClicked(View view) {
        // Is the button now checked?
        boolean checked = ((RadioButton) view).isChecked();

        // Check which radio button was clicked
        if (view.getId() == mFeedbackEntity.iRBLow) {
            // Buttons are kept mutually exclusive by hand; a click that leaves a button unchecked
            // changes neither the others nor strPriority.
            if (checked) {
                uncheckRadioButton(rbHigh,rbMedium); // uncheck other radio buttons if any one is selected.
                strPriority = FeedbackConstants.PRIORITY_LOW; // set priority low
            }
        }
        else if (view.getId() == mFeedbackEntity.iRBMedium) {
            if (checked) {
                uncheckRadioButton(rbLow,rbHigh); // uncheck other radio buttons if any one is selected.
                strPriority = FeedbackConstants.PRIORITY_MEDIUM;// set priority medium
            }
        }
        else if (view.getId() == mFeedbackEntity.iRBHigh) {
            if (checked) {
                uncheckRadioButton(rbLow,rbMedium); // uncheck other radio buttons if any one is selected.
                strPriority = FeedbackConstants.PRIORITY_HIGH;// set priority high
            }

        }
    }

    /**
     * This method is used to uncheck the previously selected value in priority.
     * @param first
     * @param second
     * */
    private void uncheckRadioButton(RadioButton first, RadioButton second) {
        first.setChecked(false);
        second.setChecked(false);
    }

    /**
     * This method is used to call when ever user select any priority.
     * @param v
     */
    @Override
    public void onClick(View v) {
        onRadioButtonClicked(v);// select priority
    }

    @Override
    public void onStart() {
        super.onStart();
        AnalyticsHelper.getInstance(this).onStart(AppConstants.Google_Analytics_ID, FeedbackConstants.ACTIVITY_STARTED);
    }

    @Override
    public void onStop() {
        // Stop is tracked before the superclass stops, mirroring onStart, which tracks after
        // super.onStart.
        AnalyticsHelper.getInstance(this).onStop(FeedbackConstants.ACTIVITY_STOPPED);
        super.onStop();
    }


    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Bars are told apart by id against the entity's ids; a bar with any other id is ignored.
        // The stored text is the float rating, e.g. 3.5 stars gives "3.5".
        int id=ratingBar.getId();
        if(id==mFeedbackEntity.iRBDesign){
            strDesignValue = String.valueOf(ratingBar.getRating());
        }else if(id==mFeedbackEntity.iRBContent){
            strContentValue = String.valueOf(ratingBar.getRating());
        }else if(id==mFeedbackEntity.iRBTechnical){
            strTechnicalValue = String.valueOf(ratingBar.getRating());
        }
    }

    @Override
    public void getFeedbackEntity(FeedbackEntity feedbackEntity) {
        mFeedbackEntity = feedbackEntity;
        // The layout, toolbar and views all come from the entity, so this must run before any
        // click or rating callback.
        setContentView(mFeedbackEntity.iFeedbackLayout);
        setUpToolbar();
        setUpViews();
    }

    @Override
    public Context getAppContext() {
        return mContext;
    }

    @Override
    public void finishActivity() {
        finish();
    }

    /**
     * This method is used to start email intent and send the feedback to the specified email id.
     * @param strValue- Feedback in detail with rating and comments
     */
    @Override
    public void shareFeedback(String strValue) {
        // The whole feedback text is sent as the analytics action, prefixed with "FeedbackActivity
        // : ".
        setAnalyticsData(FeedbackConstants.FEEDBACK + strValue);// track analytics
        try {
            Intent email = new Intent(Intent.ACTION_SEND);
            // EXTRA_EMAIL must hold a String array, which is why EMAIL_ID is an array.
            email.putExtra(Intent.EXTRA_EMAIL, FeedbackConstants.EMAIL_ID);
            // Example subject for app name "X": "Android : X FeedbackActivity ".
            email.putExtra(Intent.EXTRA_SUBJECT, FeedbackConstants.ANDROID + mFeedbackEntity.strAppName + FeedbackConstants.ANDROID_FEEDBACK);
            email.setType(FeedbackConstants.EMAIL_TYPE);
            email.putExtra(Intent.EXTRA_TEXT, strValue);
            startActivity(email); // start email intent
        } catch (Exception e) {
            // If no app handles ACTION_SEND, startActivity throws; the user is told.
            e.printStackTrace();
            Toast.makeText(this, R.string.no_email_app, Toast.LENGTH_LONG).show();
        }
    }
}
