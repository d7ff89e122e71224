/*
 * Binds OnDemandFragment's recycler view by id and casts it, and unbind clears the field; a second
 * unbind throws IllegalStateException because target is already null.
 */
package com.melmeren.hometv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.studio.mdhometv.R;

import obfuse3.obfuse.StringPool;

import butterknife.internal.Utils;

public class OnDemandFragment_ViewBinding implements Unbinder {
    private OnDemandFragment target;

    public OnDemandFragment_ViewBinding(OnDemandFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing from the layout or the view has
        // another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.movies_list_recycler, StringPool.qlCK(), RecyclerView.class);
    }

    @Override
    public void unbind() {
        OnDemandFragment target = this.target;
        if (target == null) throw new IllegalStateException(StringPool.Kcrsvmay());
        this.target = null;

        target.mRecyclerView = null;
    }
}
