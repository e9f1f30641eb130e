package com.brabelor.automation.activities.feedback.feedbackpresenter;

import com.brabelor.automation.R;
import com.brabelor.automation.activities.feedback.constants.FeedbackConstants;
import com.brabelor.automation.activities.feedback.entity.FeedbackEntity;
import com.brabelor.automation.activities.feedback.feedbackview.FeedbackView;

/**
 * Presenter of the feedback screen: hands the view its entity and turns the feedback into text.
 */
public class FeedbackPresenter {
    private final FeedbackView mFeedbackView;

    public FeedbackPresenter(FeedbackView feedbackView) {
        mFeedbackView = feedbackView;
    }

    /**
     * Fills the entity with the layout's and views' ids and the app name, and hands it to the view.
     */
    public void initFeedbackEntity() {
        FeedbackEntity feedbackEntity = new FeedbackEntity();
        feedbackEntity.iFeedbackLayout = R.layout.activity_feedback;
        feedbackEntity.iToolbar = R.id.toolbar;
        feedbackEntity.iRBDesign = R.id.rb_design;
        feedbackEntity.iRBContent = R.id.rb_content;
        feedbackEntity.iRBTechnical = R.id.rb_technical;
        feedbackEntity.iRBLow = R.id.rb_low;
        feedbackEntity.iRBMedium = R.id.rb_medium;
        feedbackEntity.iRBHigh = R.id.rb_high;
        feedbackEntity.iETComments = R.id.et_comments;
        feedbackEntity.iBtnSubmit = R.id.btn_submit;
        feedbackEntity.strAppName = mFeedbackView.getAppContext().getString(R.string.app_name);
        mFeedbackView.getFeedbackEntity(feedbackEntity);
    }

    /**
     * Joins the ratings, priority and comments into the feedback text, shares it and closes the screen.
     */
    public void onSubmitButtonClick(String strDesign, String strContent, String strTechnical,
                                    String strPriority, String strComments) {
        String strValue = FeedbackConstants.EXPERIENCE + strDesign
                + FeedbackConstants.CONTENT + strContent
                + FeedbackConstants.TECHNICAL + strTechnical
                + FeedbackConstants.PRIORITY + strPriority
                + FeedbackConstants.COMMENTS + strComments;
        mFeedbackView.shareFeedback(strValue);
        mFeedbackView.finishActivity();
    }
}
