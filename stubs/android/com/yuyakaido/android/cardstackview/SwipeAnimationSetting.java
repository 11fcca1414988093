// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

/**
 * How swipe() moves the top card away.
 */
public class SwipeAnimationSetting extends AnimationSetting {

    private SwipeAnimationSetting(Builder builder) {
        super(builder);
    }

    public static class Builder extends AnimationSetting.Builder<Builder> {
        public SwipeAnimationSetting build() {
            return new SwipeAnimationSetting(this);
        }
    }
}
