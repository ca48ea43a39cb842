package com.android.aplikasiku.ui;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spaces the cells of a grid: half the given size, in pixels, around each cell, so neighbouring
 * cells stand the whole size apart.
 */
public class SpaceItemDecorationGrid extends SpacesItemDecoration {

    public SpaceItemDecorationGrid(int space) {
        super(space);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int half = space / 2;
        outRect.set(half, half, half, half);
    }
}
