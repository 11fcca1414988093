// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

import java.util.Arrays;
import java.util.List;

public enum Direction {
    Left, Right, Top, Bottom;

    public static final List<Direction> VERTICAL = Arrays.asList(Top, Bottom);
}
