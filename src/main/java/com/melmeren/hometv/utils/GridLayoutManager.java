/*
 * A grid layout manager under the app's package that only forwards its span count, orientation and
 * reverse flag to the RecyclerView class.
 */
package com.melmeren.hometv.utils;

import android.content.Context;

public class GridLayoutManager extends androidx.recyclerview.widget.GridLayoutManager {
    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
