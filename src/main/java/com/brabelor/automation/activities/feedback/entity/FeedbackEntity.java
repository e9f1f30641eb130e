package com.brabelor.automation.activities.feedback.entity;

/**
 * Resource ids of the feedback screen's layout and views, and the app name.
 */
public class FeedbackEntity {
    public int iFeedbackLayout;
    public int iToolbar;
    public int iRBDesign, iRBContent, iRBTechnical;
    public int iRBLow, iRBMedium, iRBHigh;
    public int iETComments;
    public int iBtnSubmit;
    public String strAppName;
}
