// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

/**
 * How rewind() brings the last swiped card back: it comes in from this direction.
 */
public class RewindAnimationSetting extends AnimationSetting {

    private RewindAnimationSetting(Builder builder) {
        super(builder);
    }

    public static class Builder extends AnimationSetting.Builder<Builder> {
        public RewindAnimationSetting build() {
            return new RewindAnimationSetting(this);
        }
    }
}
