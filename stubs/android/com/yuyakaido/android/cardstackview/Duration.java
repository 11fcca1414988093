// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

public enum Duration {
    Normal(200), Slow(500);

    public final int duration;

    Duration(int duration) {
        this.duration = duration;
    }
}
