/*
 * Preference file names, preference keys and bundle keys, plus two mutable counters that pace
 * interstitial ads.
 */
package com.tortafen.sweden;

public class Constant {
    public static final String NOTIFICATION_PREF = "NotificationPref";
    public static final String NEW_NOTI = "new_notification";
    public static final String REMINDER_PREF = "RemindMePref";
    public static final String HOUR = "hour";
    public static final String MIN = "min";
    public static final String REMINDER_STATUS = "reminderStatus";
    public static final String BUNDLE_KEY_MESSAGE = "message";
    public static final String BUNDLE_KEY_URL = "url";
    public static final String BUNDLE_KEY_TITLE = "title";

    /**
     * DetailActivity adds 1 on each opening and each back press and tries an ad when adCount %
     * adShow is 0; starting at 1, the third step reaches 4 and tries one.
     */
    public static  int adCount=1;
    public static  int adShow=4;
}
