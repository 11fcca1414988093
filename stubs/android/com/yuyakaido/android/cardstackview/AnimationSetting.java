// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

/**
 * Direction, duration and interpolator of a swipe or rewind animation.
 */
abstract class AnimationSetting {

    final Direction direction;
    final int duration;
    final Interpolator interpolator;

    AnimationSetting(Builder<?> builder) {
        direction = builder.direction;
        duration = builder.duration;
        interpolator = builder.interpolator;
    }

    abstract static class Builder<B extends Builder<B>> {
        private Direction direction = Direction.Bottom;
        private int duration = Duration.Normal.duration;
        private Interpolator interpolator = new LinearInterpolator();

        @SuppressWarnings("unchecked")
        public B setDirection(Direction direction) {
            this.direction = direction;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setDuration(int duration) {
            this.duration = duration;
            return (B) this;
        }

        @SuppressWarnings("unchecked")
        public B setInterpolator(Interpolator interpolator) {
            this.interpolator = interpolator;
            return (B) this;
        }
    }
}
