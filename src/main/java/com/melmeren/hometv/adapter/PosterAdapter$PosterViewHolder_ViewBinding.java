/*
 * Links a poster row's holder to its views. The constructor finds the name text and the poster
 * image in the row, and unbind later clears them and drops the holder.
 */
package com.melmeren.hometv.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.mdhometv.R;

/**
 * Binds a row's name and image. unbind can run only once.
 */
public class PosterAdapter$PosterViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    private PosterAdapter.PosterViewHolder target;

    public PosterAdapter$PosterViewHolder_ViewBinding(PosterAdapter.PosterViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row lacks the id or if the view has another type.
        target.name = Utils.findRequiredViewAsType(source, R.id.movie_name, "field 'name'", TextView.class);
        target.image = Utils.findRequiredViewAsType(source, R.id.iv_poster, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        PosterAdapter.PosterViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above fails on any later call.
        this.target = null;

        target.name = null;
        target.image = null;
    }
}
