package com.brabelor.automation.activities.feedback.feedbackview;

import android.content.Context;

import com.brabelor.automation.activities.feedback.entity.FeedbackEntity;

/**
 * View of the feedback screen, as the presenter sees it.
 */
public interface FeedbackView {
    void getFeedbackEntity(FeedbackEntity feedbackEntity);

    Context getAppContext();

    void finishActivity();

    void shareFeedback(String strValue);
}
