/*
 * Connects the player screen to its four spinners (movies, series, on-demand and live) by id in
 * the constructor. unbind clears all four, so the screen holds no views after its own view is
 * gone.
 */
package com.melmeren.hometv.fragment;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.studio.mdhometv.R;

/**
 * Binds the four player spinners. unbind can run only once.
 */
public class PlayerFragment_ViewBinding implements Unbinder {
    /**
     * Null once unbind has run, which marks the bindings as cleared.
     */
    private PlayerFragment target;

    public PlayerFragment_ViewBinding(PlayerFragment target, View source) {
        this.target = target;

        // Each lookup throws if the layout lacks the id or if the view is not a Spinner.
        target.mMoviesSpinner = Utils.findRequiredViewAsType(source, R.id.s_movies, "field 'mMoviesSpinner'", Spinner.class);
        target.mSeriesSpinner = Utils.findRequiredViewAsType(source, R.id.s_series, "field 'mSeriesSpinner'", Spinner.class);
        target.mOnDemandSpinner = Utils.findRequiredViewAsType(source, R.id.s_on_demand, "field 'mOnDemandSpinner'", Spinner.class);
        target.mLiveSpinner = Utils.findRequiredViewAsType(source, R.id.s_live, "field 'mLiveSpinner'", Spinner.class);
    }

    @Override
    public void unbind() {
        PlayerFragment target = this.target;
        // A second unbind, such as one from a repeated onDestroyView, ends here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that any later call takes the exception path above.
        this.target = null;

        target.mMoviesSpinner = null;
        target.mSeriesSpinner = null;
        target.mOnDemandSpinner = null;
        target.mLiveSpinner = null;
    }
}
