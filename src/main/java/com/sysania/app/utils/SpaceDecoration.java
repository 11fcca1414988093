/*
 * Item decoration that spaces a grid of mGridSize columns so that the cells come out at almost the
 * same width. The first row gets no top gap and every later row gets mSizeGridSpacingPx.
 * Horizontal gaps depend on each item's column, taken from its adapter position modulo the column
 * count. The edge columns give their whole share of space on the inner side only, so the outer
 * edges stay flush with the list.
 */
package com.sysania.app.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpaceDecoration extends RecyclerView.ItemDecoration {
    private int mSizeGridSpacingPx;

    private int mGridSize;

    public SpaceDecoration(int gridSpacingPx, int gridSize) {
        mSizeGridSpacingPx = gridSpacingPx;
        mGridSize = gridSize;

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Space each cell gives up so that all cells keep the same width
        int frameWidth = (int) ((parent.getWidth() - (float) mSizeGridSpacingPx * (mGridSize - 1)) / mGridSize);
        // Worked example for width 1000, spacing 30 and 3 columns: frameWidth = (1000 - 60) / 3 =
        // 313, and padding = 333 - 313 = 20. Column 0 gets right 20, column 2 gets left 20, and
        // column 1 gets 10 on each side. Each gap adds up to 30, and each cell is 313 wide.
        int padding = parent.getWidth() / mGridSize - frameWidth;

        int itemPosition = ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        if (itemPosition < mGridSize) {
            outRect.top = 0;
        } else {
            outRect.top = mSizeGridSpacingPx;
        }

        // The order of the branches matters: with 2 columns, position 1 also meets the column-1
        // test, but the last-column branch catches it first. With 1 column, padding is 0 and every
        // item takes this branch.
        if (itemPosition % mGridSize == 0) {
            outRect.left = 0;
            outRect.right = padding;
        } else if ((itemPosition + 1) % mGridSize == 0) {
            outRect.right = 0;
            outRect.left = padding;
        } else if (itemPosition % mGridSize == 1) {
            outRect.left = mSizeGridSpacingPx - padding;
            if ((itemPosition + 2) % mGridSize == 0) {
                outRect.right = mSizeGridSpacingPx - padding;
            } else {
                outRect.right = mSizeGridSpacingPx / 2;
            }
        } else if ((itemPosition + 2) % mGridSize == 0) {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx - padding;
        } else {
            outRect.left = mSizeGridSpacingPx / 2;
            outRect.right = mSizeGridSpacingPx / 2;
        }
        outRect.bottom = 0;
    }
}
