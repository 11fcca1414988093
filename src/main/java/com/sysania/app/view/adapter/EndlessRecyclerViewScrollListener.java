/*
 * Drives paging for a RecyclerView. On each scroll it finds the last visible position using
 * whichever layout manager it was built with. When that position comes within a threshold of the
 * item count, it increments the page and calls the subclass's onLoadMore. A loading flag blocks
 * further calls until the item count grows, and a shrinking count resets the page to zero.
 * Subclasses supply only onLoadMore, and paging continues only once they add items.
 */
package com.sysania.app.view.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public abstract class EndlessRecyclerViewScrollListener extends RecyclerView.OnScrollListener {
    /**
     * Counted in items. The grid constructors multiply it by the span count so it spans about five
     * rows; for example, 3 spans give 15.
     */
    private int visibleThreshold = 5;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    /**
     * Starts true so no load fires before the first batch arrives. The first scroll that sees more
     * items than recorded clears it.
     */
    private boolean loading = true;
    private RecyclerView.LayoutManager mLayoutManager;

    protected abstract void onLoadMore(int page, int totalItemsCount);

    public EndlessRecyclerViewScrollListener(GridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    public EndlessRecyclerViewScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    public EndlessRecyclerViewScrollListener(StaggeredGridLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
        visibleThreshold = visibleThreshold * layoutManager.getSpanCount();
    }

    // Highest position among the per-span last visible positions
    private int getLastVisibleItem(int[] lastVisibleItemPositions) {
        // An empty array leaves the result at 0.
        int maxSize = 0;
        for (int i = 0; i < lastVisibleItemPositions.length; i++) {
            if (i == 0) {
                maxSize = lastVisibleItemPositions[i];
            }
            else if (lastVisibleItemPositions[i] > maxSize) {
                maxSize = lastVisibleItemPositions[i];
            }
        }
        return maxSize;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {

        int totalItemCount = mLayoutManager.getItemCount();

        int lastVisibleItemPosition = 0;
        if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            // Passing null lets the layout manager allocate the array, with one entry per span.
            int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager) mLayoutManager).findLastVisibleItemPositions(null);
            lastVisibleItemPosition = getLastVisibleItem(lastVisibleItemPositions);
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            // GridLayoutManager extends LinearLayoutManager, so grid managers are handled here
            // too.
            lastVisibleItemPosition = ((LinearLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        } else if (mLayoutManager instanceof GridLayoutManager) {
            lastVisibleItemPosition = ((GridLayoutManager) mLayoutManager).findLastVisibleItemPosition();
        }

        // The list shrank, so it was reset: start paging over
        if (totalItemCount < previousTotalItemCount) {
            this.currentPage = 0;
            this.previousTotalItemCount = totalItemCount;
            // Only an empty list reopens the loading flag; a list that shrank to a non-empty size
            // keeps its current flag.
            if (totalItemCount == 0) {
                this.loading = true;
            }
        }

        // New items arrived, so the pending load is done
        if (loading && (totalItemCount > previousTotalItemCount)) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }

        // Example: with last visible position 20, a threshold of 5 and 24 items, 25 > 24, so page
        // 1 is requested with 24. Loading then stays set until more items arrive.
        if (!loading && (lastVisibleItemPosition + visibleThreshold) > totalItemCount) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }

    }

}
