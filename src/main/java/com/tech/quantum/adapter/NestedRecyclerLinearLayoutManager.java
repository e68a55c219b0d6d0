package com.tech.quantum.adapter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list manager for a RecyclerView nested in a scrolling sheet: the list does not scroll
 * itself, so the sheet takes the drag.
 */
public class NestedRecyclerLinearLayoutManager extends LinearLayoutManager {

    public NestedRecyclerLinearLayoutManager(Context context) {
        super(context);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
