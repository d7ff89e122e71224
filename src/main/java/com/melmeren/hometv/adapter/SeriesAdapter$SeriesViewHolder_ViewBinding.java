/*
 * Wires the two views of a series list item into a SeriesAdapter.SeriesViewHolder and releases
 * them again: the constructor looks each view up by id in the item view and casts it to its type,
 * and unbind clears both fields.
 */
package com.melmeren.hometv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.studio.mdhometv.R;

import obfuse3.obfuse.StringPool;

import butterknife.internal.Utils;

public class SeriesAdapter$SeriesViewHolder_ViewBinding implements Unbinder {
    private SeriesAdapter.SeriesViewHolder target;

    public SeriesAdapter$SeriesViewHolder_ViewBinding(SeriesAdapter.SeriesViewHolder target, View source) {
        this.target = target;

        target.movieTitle = Utils.findRequiredViewAsType(source, R.id.movie_name, StringPool.onn(), TextView.class);
        target.movieImageView = Utils.findRequiredViewAsType(source, R.id.iv_poster, StringPool.ijoYscYE(), ImageView.class);
    }

    @Override
    public void unbind() {
        SeriesAdapter.SeriesViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException(StringPool.YdGyIBs());
        this.target = null;

        target.movieTitle = null;
        target.movieImageView = null;
    }
}
