/*
 * Adds grid gaps: a left inset that grows with the column index, and a top gap for every row after
 * the first.
 */
package com.yy.lite.plugin.love.dependency.love.ui.recyclerviewbase;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VideoGridItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // This assumes a GridLayoutManager; any other layout manager makes the cast throw.
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();

        int position = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();

        // With 3 spans, position 4 gives column 1 and a left offset of one spacing, and because 4
        // >= 3 it gets a top offset of two spacings.
        int column = position % spanCount;

        outRect.left = spacing * column;
        if (position >= spanCount) {
            outRect.top = spacing * 2;
        } else {
            outRect.top = 0;
        }
    }

}
