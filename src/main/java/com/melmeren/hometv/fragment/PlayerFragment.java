/*
 * Lets the user choose one of three player options for each of four spinners, saving each choice
 * in preferences. All four spinners share the same three-entry options list. restoreSelections
 * selects the position saved for each spinner, defaulting to 1, and then attaches listeners that
 * save each new position under that spinner's key. The on-demand spinner's key is the one
 * OnDemandFragment reads as playerType, so position 0, 1 or 2 there selects its first three
 * branches.
 */
package com.melmeren.hometv.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.studio.mdhometv.R;

import helper.Utils;

import java.util.ArrayList;
import java.util.List;

import obfuse3.obfuse.StringPool;

public class PlayerFragment extends Fragment {

    @BindView(R.id.s_movies)
    Spinner mMoviesSpinner;
    @BindView(R.id.s_series)
    Spinner mSeriesSpinner;
    @BindView(R.id.s_on_demand)
    Spinner mOnDemandSpinner;
    @BindView(R.id.s_live)
    Spinner mLiveSpinner;
    /**
     * Shared by all four adapters; setupSpinners clears it first so a repeat call does not
     * duplicate entries.
     */
    private List<String> options = new ArrayList<>();

    private void setupSpinners() {
        options.clear();
        options.add(StringPool.CyQLsYFH());
        options.add(StringPool.OvzYlvES());
        options.add(StringPool.JKhvuf());
        // Each spinner gets its own ArrayAdapter over the same options list and spinner_item
        // layout.
        ArrayAdapter<String> liveArrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, options);
        mLiveSpinner.setAdapter(liveArrayAdapter);

        ArrayAdapter<String> movieArrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, options);
        mMoviesSpinner.setAdapter(movieArrayAdapter);

        ArrayAdapter<String> seriesArrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, options);
        mSeriesSpinner.setAdapter(seriesArrayAdapter);

        ArrayAdapter<String> onDemandArrayAdapter = new ArrayAdapter<String>(requireActivity(), R.layout.spinner_item, options);
        mOnDemandSpinner.setAdapter(onDemandArrayAdapter);
        // Restored after all four adapters are set, so each saved position refers to the three
        // entries.
        restoreSelections();
    }

    private void restoreSelections() {
        // A missing key gives 1, the second entry; the listeners below write positions from 0 to
        // 2.
        int liveOption = Utils.preferences.getInt(StringPool.eWTv(), 1);
        int moviesOption = Utils.preferences.getInt(StringPool.bvcEDVZ(), 1);
        int seriesOption = Utils.preferences.getInt(StringPool.IFmjmEEix(), 1);
        int onDemandOption = Utils.preferences.getInt(StringPool.bN(), 1);
        mLiveSpinner.setSelection(liveOption);
        mMoviesSpinner.setSelection(moviesOption);
        mSeriesSpinner.setSelection(seriesOption);
        mOnDemandSpinner.setSelection(onDemandOption);

        // Each listener stores the selected position under the same key that restoreSelections
        // reads for that spinner.
        mLiveSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.putInt(StringPool.eWTv(), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mMoviesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.putInt(StringPool.bvcEDVZ(), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSeriesSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.putInt(StringPool.IFmjmEEix(), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mOnDemandSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Utils.putInt(StringPool.bN(), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        // Focus starts on the first spinner.
        mLiveSpinner.requestFocus();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_player, container, false);
        // Views are bound before setupSpinners, which uses all four spinner fields.
        ButterKnife.bind(this, view);
        setupSpinners();
        return view;
    }
}
