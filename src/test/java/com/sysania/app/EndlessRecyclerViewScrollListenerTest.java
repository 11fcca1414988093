/*
 * Feeds EndlessRecyclerViewScrollListener a layout manager whose item count and last visible
 * position come from two test fields. scroll() sets them and fires onScrolled, and the recorder
 * logs each onLoadMore as page/total.
 */
package com.sysania.app;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.sysania.app.view.adapter.EndlessRecyclerViewScrollListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndlessRecyclerViewScrollListenerTest {

    private int count;
    private int last;
    private final List<String> loads = new ArrayList<>();

    /** A list of count items whose last visible one is last. */
    private class Items extends GridLayoutManager {
        Items(int spans) {
            super(RuntimeEnvironment.getApplication(), spans);
        }

        @Override
        public int getItemCount() {
            return count;
        }

        @Override
        public int findLastVisibleItemPosition() {
            return last;
        }
    }

    private class Recorder extends EndlessRecyclerViewScrollListener {
        Recorder(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        Recorder(GridLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        protected void onLoadMore(int page, int totalItemsCount) {
            loads.add(page + "/" + totalItemsCount);
        }
    }

    private void scroll(EndlessRecyclerViewScrollListener listener, int itemCount, int lastVisible) {
        count = itemCount;
        last = lastVisible;
        listener.onScrolled(null, 0, 1);
    }

    @Test
    public void loadsTheNextPageNearTheEndOnceAPageAndStartsOverWhenTheListEmpties() {
        // GridLayoutManager extends LinearLayoutManager, so the cast selects the linear
        // constructor for a one-span list.
        Recorder listener = new Recorder((LinearLayoutManager) new Items(1));
        scroll(listener, 20, 10);
        scroll(listener, 20, 16);
        scroll(listener, 20, 19);
        // The 20-item list gives one load however far it scrolls, because the listener waits for
        // the count to grow before asking again.
        assertEquals(List.of("1/20"), loads);
        // Once the count grows to 30, a scroll near the new end asks for page 2.
        scroll(listener, 30, 20);
        scroll(listener, 30, 26);
        assertEquals(List.of("1/20", "2/30"), loads);

        // An empty list resets paging, so the next 10-item list starts over at page 1.
        scroll(listener, 0, 0);
        scroll(listener, 10, 9);
        assertEquals(List.of("1/20", "2/30", "1/10"), loads);
    }

    @Test
    public void gridThresholdCountsRows() {
        Recorder listener = new Recorder(new Items(3));
        // Three spans widen the look-ahead: 16 of 30 loads here, while the one-span list at 20 of
        // 30 did not.
        scroll(listener, 30, 10);
        scroll(listener, 30, 16);
        assertEquals(List.of("1/30"), loads);
    }
}
