/*
 * Puts movies in the shared poster grid, naming each row by the movie name and loading its
 * stream_icon as the image.
 */
package com.melmeren.hometv.adapter;

import android.content.Context;

import model.Movie;

public class MovieAdapter extends PosterAdapter<Movie> {
    public MovieAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName(Movie item) {
        return item.getName();
    }

    @Override
    protected String getImage(Movie item) {
        return item.getStreamIcon();
    }
}
