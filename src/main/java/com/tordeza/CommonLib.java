/*
 * Holds compile-time boolean switches and constant string keys, grouped by the kind of record they
 * label: ads apps, software areas, sub-software categories and shortcuts.
 */
package com.tordeza;

/**
 * Has only static final members and no instance state, so callers read each value as
 * CommonLib.NAME.
 */
public class CommonLib {

    //--If true, the app is a shortcuts app.
    public static final boolean bAppIsShortcuts = true;

    /**
     * Both flags are compile-time constants, so Java inlines them into the classes that read them,
     * and a change here takes effect only when those classes are recompiled.
     */
    public static final boolean bAdView = true;

    //--Configure your shortcuts/tutorials name//
    //--Ads App
    public static final String TAG_APPS_ID = "APPS_ID";
    public static final String TAG_APPS_IMG = "APPS_IMG";
    public static final String TAG_APPS_NAME = "APPS_NAME";
    public static final String TAG_APPS_URL = "APPS_DESC";
    public static final String TAG_APPS_DESC = "APPS_DESC";


    //--Shortcuts App
    public static final String TAG_SOFTWAREAREA_ID = "SOFTWAREAREA_ID";
    public static final String  TAG_SOFTWAREAREA_NO = "SOFTWAREAREA_NO";
    public static final String  TAG_SOFTWAREAREA_IMG= "SOFTWAREAREA_IMG";
    public static final String TAG_SOFTWAREAREA_NAME = "SOFTWAREAREA_NAME";
    public static final String TAG_SOFTWAREAREA_DESC = "SOFTWAREAREA_DESC";


    //--ontop sub software category
    public static final String TAG_SOFTWARES_ID = "SOFTWARES_ID";
    public static final String TAG_SOFTWARES_IMG = "SOFTWARES_IMG";
    public static final String TAG_SOFTWARES_NAME = "SOFTWARES_NAME";
    public static final String TAG_SOFTWARES_DESC = "SOFTWARES_DESC";


    //under softwareintent
    public static final String TAG_SHORTCUTS_ID = "SHORTCUTS_ID";
    /**
     * All five shortcut keys start with SHORTCUTS_, which keeps them apart from the SOFTWARES_ and
     * SOFTWAREAREA_ keys above.
     */
    public static final String  TAG_SHORTCUTS_NO = "SHORTCUTS_NO";
    public static final String  TAG_SHORTCUTS_IMG = "SHORTCUTS_IMG";
    public static final String TAG_SHORTCUTS_NAME = "SHORTCUTS_NAME";
    public static final String TAG_SHORTCUTS_DESC = "SHORTCUTS_DESC";

}
