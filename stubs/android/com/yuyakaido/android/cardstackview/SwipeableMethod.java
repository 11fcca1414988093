// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

/**
 * How cards may leave: here both by swipe() and by dragging.
 */
public enum SwipeableMethod {
    AutomaticAndManual
}
