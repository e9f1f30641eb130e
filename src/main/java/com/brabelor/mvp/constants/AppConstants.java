package com.brabelor.mvp.constants;

public interface AppConstants {
    /** Placeholder tracking id, in the form such ids take. */
    String Google_Analytics_ID = "UA-00000000-0";
}
