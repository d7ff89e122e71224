/*
 * Binds MoviesFragment's grid, category radio group and search view from the inflated layout by
 * id, casting each to its type. unbind nulls all three fields so the fragment no longer holds
 * them.
 */
package com.melmeren.hometv.fragment;

import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.studio.mdhometv.R;

import obfuse3.obfuse.StringPool;

import butterknife.internal.Utils;

public class MoviesFragment_ViewBinding implements Unbinder {
    private MoviesFragment target;

    public MoviesFragment_ViewBinding(MoviesFragment target, View source) {
        this.target = target;

        target.mMoviesRV = Utils.findRequiredViewAsType(source, R.id.rv_movies, StringPool.XWgQEg(), RecyclerView.class);
        target.radioGroup = Utils.findRequiredViewAsType(source, R.id.pac_content, StringPool.lbPhiB(), RadioGroup.class);
        target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, StringPool.FFyx(), SearchView.class);
    }

    @Override
    public void unbind() {
        MoviesFragment target = this.target;
        // unbind can run only once: the first call clears target, and any later call throws
        // IllegalStateException.
        if (target == null) throw new IllegalStateException(StringPool.DOCY());
        this.target = null;

        target.mMoviesRV = null;
        target.radioGroup = null;
        target.searchView = null;
    }
}
