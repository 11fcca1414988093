// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

/**
 * The side the cards below the top one peek out from.
 */
public enum StackFrom {
    Top
}
