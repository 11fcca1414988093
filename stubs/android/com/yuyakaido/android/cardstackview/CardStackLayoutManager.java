// Stand-in for the CardStackView library (not served by any registry here): a small working
// card stack with only the members the app calls.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Arrays;
import java.util.List;

/**
 * Lays the cards out as a stack from the top position down, each further card offset by the
 * translation interval and scaled by the scale interval. Swiping moves the top card away and
 * advances the top position; rewinding brings the last swiped card back.
 */
public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final Context context;
    private final CardStackListener listener;
    private int visibleCount = 3;
    private float translationInterval = 8f;
    private float scaleInterval = 0.95f;
    private float swipeThreshold = 0.3f;
    private float maxDegree = 20f;
    private List<Direction> directions = Arrays.asList(Direction.values());
    private boolean canScrollHorizontal = true;
    private boolean canScrollVertical = true;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();

    private int topPosition;
    private int appearedPosition = -1;
    private boolean animating;
    private boolean rewindPending;
    /** Set while the top card follows a drag. */
    private Direction dragDirection;
    private float dragRatio;
    /** A swipe or rewind started during this drag: the rest of the gesture is ignored. */
    private boolean dragOver;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public int getTopPosition() {
        return topPosition;
    }

    /**
     * Top is the only side the cards below peek out from.
     */
    public void setStackFrom(StackFrom stackFrom) {
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
    }

    public void setTranslationInterval(float translationInterval) {
        this.translationInterval = translationInterval;
    }

    public void setScaleInterval(float scaleInterval) {
        this.scaleInterval = scaleInterval;
    }

    public void setSwipeThreshold(float swipeThreshold) {
        this.swipeThreshold = swipeThreshold;
    }

    public void setMaxDegree(float maxDegree) {
        this.maxDegree = maxDegree;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = directions;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    /**
     * Cards leave both by swipe() and by dragging.
     */
    public void setSwipeableMethod(SwipeableMethod swipeableMethod) {
    }

    /**
     * The stand-in draws no overlays.
     */
    public void setOverlayInterpolator(Interpolator interpolator) {
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting swipeAnimationSetting) {
        this.swipeAnimationSetting = swipeAnimationSetting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting rewindAnimationSetting) {
        this.rewindAnimationSetting = rewindAnimationSetting;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * New data starts the stack again from its first card.
     */
    @Override
    public void onItemsChanged(RecyclerView recyclerView) {
        topPosition = 0;
        appearedPosition = -1;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        float density = context.getResources().getDisplayMetrics().density;
        int count = Math.min(visibleCount, state.getItemCount() - topPosition);
        // The deepest card first, so the top card is drawn over the others.
        for (int i = count - 1; i >= 0; i--) {
            View card = recycler.getViewForPosition(topPosition + i);
            addView(card);
            measureChildWithMargins(card, 0, 0);
            layoutDecoratedWithMargins(card, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float scale = 1 - i * (1 - scaleInterval);
            card.setScaleX(scale);
            card.setScaleY(scale);
            card.setTranslationX(0);
            card.setTranslationY(-i * translationInterval * density);
            card.setRotation(0);
        }
        View top = findViewByPosition(topPosition);
        if (top == null) {
            return;
        }
        if (rewindPending) {
            rewindPending = false;
            animating = true;
            Direction from = rewindAnimationSetting.direction;
            top.setTranslationX(offsetX(from));
            top.setTranslationY(offsetY(from));
            top.animate().translationX(0).translationY(0)
                    .setDuration(rewindAnimationSetting.duration)
                    .setInterpolator(rewindAnimationSetting.interpolator)
                    .withEndAction(() -> {
                        animating = false;
                        listener.onCardRewound();
                    });
        }
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition;
            listener.onCardAppeared(top, topPosition);
        }
    }

    void swipe() {
        swipe(swipeAnimationSetting.direction);
    }

    private void swipe(Direction direction) {
        View top = findViewByPosition(topPosition);
        if (animating || top == null) {
            return;
        }
        animating = true;
        dragOver = dragDirection != null;
        dragDirection = null;
        int position = topPosition;
        top.animate().translationX(offsetX(direction)).translationY(offsetY(direction))
                .setDuration(swipeAnimationSetting.duration)
                .setInterpolator(swipeAnimationSetting.interpolator)
                .withEndAction(() -> {
                    animating = false;
                    topPosition = position + 1;
                    listener.onCardDisappeared(top, position);
                    requestLayout();
                    listener.onCardSwiped(direction);
                });
    }

    void rewind() {
        if (animating || topPosition == 0) {
            return;
        }
        dragOver = dragDirection != null;
        dragDirection = null;
        topPosition--;
        rewindPending = true;
        requestLayout();
    }

    /**
     * Moves the top card with a drag and reports its direction and how far it went.
     */
    void drag(float dx, float dy) {
        View top = findViewByPosition(topPosition);
        float x = canScrollHorizontal ? dx : 0;
        float y = canScrollVertical ? dy : 0;
        if (animating || dragOver || top == null || (x == 0 && y == 0)) {
            return;
        }
        top.setTranslationX(x);
        top.setTranslationY(y);
        top.setRotation(maxDegree * x / getWidth());
        if (Math.abs(x) > Math.abs(y)) {
            dragDirection = x < 0 ? Direction.Left : Direction.Right;
            dragRatio = Math.min(1f, Math.abs(x) / getWidth());
        } else {
            dragDirection = y < 0 ? Direction.Top : Direction.Bottom;
            dragRatio = Math.min(1f, Math.abs(y) / getHeight());
        }
        if (directions.contains(dragDirection)) {
            listener.onCardDragging(dragDirection, dragRatio);
        }
    }

    /**
     * A drag let go past the swipe threshold swipes the card away; under it the card returns.
     */
    void release() {
        Direction direction = dragDirection;
        View top = findViewByPosition(topPosition);
        dragDirection = null;
        if (dragOver) {
            dragOver = false;
        } else if (direction != null && top != null) {
            if (dragRatio >= swipeThreshold && directions.contains(direction)) {
                swipe(direction);
            } else {
                animating = true;
                top.animate().translationX(0).translationY(0).rotation(0)
                        .setDuration(Duration.Normal.duration)
                        .withEndAction(() -> {
                            animating = false;
                            listener.onCardCanceled();
                        });
            }
        }
    }

    private float offsetX(Direction direction) {
        return direction == Direction.Left ? -getWidth() : direction == Direction.Right ? getWidth() : 0;
    }

    private float offsetY(Direction direction) {
        return direction == Direction.Top ? -getHeight() : direction == Direction.Bottom ? getHeight() : 0;
    }
}
