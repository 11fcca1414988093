/*
 * Holds the string constants used as keys for stored app data. The details screen reads and writes
 * FONT_SIZE through PrefManager, and each constant's text is the exact key stored.
 */
package com.sysania.app.utils;

public class PrefKey {

	public static final String HOME_NEWS = "home_news";
	public static final String TOP_NEWS = "top_news";
	public static final String CATEGORY_ID = "category_id";
	public static final String DETAILS_NEWS = "details_news";
	public static final String SUBSCRIBED_NEWS = "subscribed_list";
	public static final String FAVOURITE_NEWS = "favourite_news";
	public static final String CATEGORY_LIST = "category_list";
	public static final String FONT_SIZE = "font_size";

	public static final String FCM_TOKEN = "fcm_token";
	public static final String IS_TOKEN_PUSHED= "is_token_pushed";



}
