/*
 * Entry screen that sets up the shared preferences and then swaps fragments in the container when
 * one of the three buttons is pressed, starting with the movies screen.
 */
package com.melmeren.hometv.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.melmeren.hometv.fragment.MoviesFragment;
import com.melmeren.hometv.fragment.OnDemandFragment;
import com.melmeren.hometv.fragment.PlayerFragment;
import com.studio.mdhometv.R;

import helper.Utils;

/**
 * The start: sets up the preferences, shows the movies screen, and one button a screen.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigned before any fragment is shown, because screens read Utils.preferences and would
        // otherwise meet null.
        Utils.preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_movies).setOnClickListener(view -> show(new MoviesFragment()));
        findViewById(R.id.btn_on_demand).setOnClickListener(view -> show(new OnDemandFragment()));
        findViewById(R.id.btn_player).setOnClickListener(view -> show(new PlayerFragment()));
        // On recreation the fragment manager restores the shown screen itself, and showing one
        // here would replace it with a fresh movies screen.
        if (savedInstanceState == null) {
            show(new MoviesFragment());
        }
    }

    private void show(Fragment fragment) {
        // replace removes the current screen, which destroys its view and releases its bindings,
        // and commit runs later rather than at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
