/*
 * Gives each cell half the inner gap on every side that faces a neighbour, and the full border on
 * sides at the grid's edge, so two neighbours add up to one gap. verticalSpacing also serves
 * between columns.
 */
package com.syledor.tapatalkpro.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spaces a grid of columnCount columns: verticalSpacing between its cells, the border spacing
 * around it.
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public int verticalSpacing;
    public int columnCount = 1;
    public int borderSpacing;

    public void setBorderSpacing(int borderSpacing) {
        this.borderSpacing = borderSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int column = position % columnCount;
        // The last row starts at the last index rounded down to a multiple of columnCount. For 7
        // items in 3 columns, (6 / 3) * 3 = 6, so only position 6 gets the bottom border.
        // columnCount must be at least 1.
        boolean lastRow = position >= (state.getItemCount() - 1) / columnCount * columnCount;
        outRect.set(column == 0 ? borderSpacing : verticalSpacing / 2,
                position < columnCount ? borderSpacing : verticalSpacing / 2,
                column == columnCount - 1 ? borderSpacing : verticalSpacing / 2,
                lastRow ? borderSpacing : verticalSpacing / 2);
    }
}
