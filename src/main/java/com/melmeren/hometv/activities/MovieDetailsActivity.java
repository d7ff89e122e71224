/*
 * Shows one movie's name and poster. The stream id arrives as a string extra, the view model loads
 * the full movie list, and the observer fills the views from the entry whose id matches.
 */
package com.melmeren.hometv.activities;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.studio.mdhometv.R;

import factory.ViewModelFactory;

import model.Movie;

import movies.MovieViewModel;

import obfuse3.obfuse.StringPool;

/**
 * Name and poster of the movie whose stream id came in the intent, from the server's movie list.
 */
public class MovieDetailsActivity extends AppCompatActivity {
    /**
     * Filled by Injector through reflection, which looks up a field of exactly this name on this
     * class.
     */
    ViewModelFactory viewModelFactory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.movie_item);
        // Must run before the view model lookup below, which would otherwise get a null factory.
        injection.Injector.inject(this);
        String streamId = getIntent().getStringExtra(StringPool.nHEKJohHi());
        MovieViewModel movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        // No request fetches a single movie, so the whole list is fetched and searched here.
        movieViewModel.fetchAllMovies();
        movieViewModel.getAllMovies().observe(this, movies -> {
            for (Movie movie : movies) {
                // The numeric id is compared as text, so a stream_id of 20 becomes "20" and
                // matches the extra "20". With no match, the views keep their layout contents.
                if (movie.getStreamId().toString().equals(streamId)) {
                    ((TextView) findViewById(R.id.movie_name)).setText(movie.getName());
                    // A missing or failing image shows no_image instead.
                    Glide.with(this).load(movie.getStreamIcon()).error(R.drawable.no_image).into((ImageView) findViewById(R.id.iv_poster));
                }
            }
        });
    }
}
