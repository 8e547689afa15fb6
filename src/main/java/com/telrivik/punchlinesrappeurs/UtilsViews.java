/*
 * Sets up a RecyclerView as a grid with the given column count, attaches the adapter, and adds an
 * ItemOffsetDecoration sized by item_offset. It repeats the steps of
 * PunchlinesActivity.setLayoutManagerAndAdapter, with the column count as a parameter.
 */
package com.telrivik.punchlinesrappeurs;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class UtilsViews {
    /**
     * numberOfColumns 1 gives a plain vertical list. The adapter is attached before the
     * decorations are changed.
     */
    public static void setLayoutManagerAndAdapter(Context contextGlobal, RecyclerView recyclerView, int numberOfColumns, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(new GridLayoutManager(contextGlobal, numberOfColumns));
        recyclerView.setAdapter(adapter);
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(new ItemOffsetDecoration(contextGlobal, R.dimen.item_offset));
    }
}
