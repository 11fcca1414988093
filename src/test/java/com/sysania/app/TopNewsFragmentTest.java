/*
 * Robolectric test of the Top News tab, which shows the top stories as a card stack. The base data
 * has two top stories, so the stack holds two cards. The test taps a card to open its details. It
 * then drags down to swipe the card away, and brings it back by dragging up or with the Rewind
 * button. Swiping the last card shows a "Finished" toast and reloads the stack from its first
 * card.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.sysania.app.view.activity.DetailsActivity;
import com.sysania.app.view.activity.HomeActivity;
import com.sysania.app.view.fragment.TopNewsFragment;
import com.yuyakaido.android.cardstackview.CardStackLayoutManager;
import com.yuyakaido.android.cardstackview.CardStackView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class TopNewsFragmentTest extends NewsTestBase {

    /**
     * Simulates a vertical drag from (100, 100): one down, three moves a third of dy apart, then
     * up. For dy 200 the moves reach about 166.7, 233.3 and 300.
     */
    private static void drag(View view, float dy) {
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int step = 1; step <= 3; step++) {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_MOVE, 100, 100 + dy * step / 3, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    @Test
    public void topNewsStackSwipesRewindsAndReloadsAfterTheLastCard() {
        HomeActivity home = home();
        View view = tab(home, 1, TopNewsFragment.class).getView();
        CardStackView stack = view.findViewById(R.id.card_stack_view);
        CardStackLayoutManager manager = (CardStackLayoutManager) stack.getLayoutManager();
        // Two top stories in the base data give two cards.
        await(() -> view.findViewById(R.id.progress_bar).getVisibility() == View.GONE && stack.getChildCount() == 2);
        assertEquals("Metro opens", text(stack, 0, R.id.news_title));

        // The top card is Metro opens, article id "1".
        row(stack, 0).performClick();
        Intent details = shadowOf(home).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("news_id"));
        // A tap between a data change and the next layout opens nothing.
        View card = row(stack, 0);
        stack.getAdapter().notifyDataSetChanged();
        card.performClick();
        assertNull(shadowOf(home).getNextStartedActivity());

        // Dragging down swipes the card away; dragging up or Rewind brings it back.
        drag(stack, 200);
        // A downward drag swipes the top card, so position 1 comes to the top.
        await(() -> manager.getTopPosition() == 1);
        // An upward drag brings the swiped card back to the top.
        drag(stack, -200);
        await(() -> manager.getTopPosition() == 0);
        idle(600);
        drag(stack, 200);
        await(() -> manager.getTopPosition() == 1);
        // Rewind restores the card swiped just before it.
        view.findViewById(R.id.rewind).performClick();
        await(() -> manager.getTopPosition() == 0);
        idle(600);

        drag(stack, 200);
        await(() -> manager.getTopPosition() == 1);
        // Swiping the second and last card ends the stack.
        drag(stack, 200);
        await(() -> "Finished".equals(ShadowToast.getTextOfLatestToast()));
        // The reload starts the stack again from its first card.
        await(() -> manager.getTopPosition() == 0 && view.findViewById(R.id.progress_bar).getVisibility() == View.GONE);
        // After the reload the first card is the same top story again.
        assertEquals("Metro opens", text(stack, 0, R.id.news_title));
    }
}
