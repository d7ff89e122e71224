/*
 * Shows a searchable grid of movies filtered by category. After onCreate runs the injector,
 * onViewCreated builds the view models from viewModelFactory, sets up the grid and search box, and
 * fetches categories. When the categories arrive, one radio button is added per category and the
 * first is checked, which triggers loadMovies for that category. The chosen category id is kept in
 * selectedCategory so that clearing the search text can reload it. Every list update, whether from
 * a category or a search, goes through movieAdapter.setItems, and tapping a movie opens
 * MovieDetailsActivity with its stream id.
 */
package com.melmeren.hometv.fragment;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;

import butterknife.BindView;

import categories.CategoryViewModel;

import com.melmeren.hometv.activities.MovieDetailsActivity;
import com.melmeren.hometv.adapter.MovieAdapter;
import com.melmeren.hometv.utils.GridLayoutManager;
import com.studio.mdhometv.R;

import factory.ViewModelFactory;

import helper.ScreenUtils;
import helper.Utils;

import java.util.List;

import model.Category;
import model.Movie;

import movies.MovieViewModel;

import obfuse3.obfuse.StringPool;

public class MoviesFragment extends BaseFragment implements MovieAdapter.OnItemClickListener {
    @BindView(R.id.rv_movies)
    RecyclerView mMoviesRV;
    @BindView(R.id.pac_content)
    RadioGroup radioGroup;
    @BindView(R.id.search_view)
    SearchView searchView;
    /**
     * Id of the checked category; stays null until a radio button has been checked.
     */
    private String selectedCategory;
    /**
     * Not assigned in this class; onViewCreated passes it to ViewModelProviders for both view
     * models.
     */
    ViewModelFactory viewModelFactory;
    private MovieAdapter movieAdapter;
    private MovieViewModel movieViewModel;
    private CategoryViewModel categoryViewModel;


    private void setupSearchView() {
        EditText searchEditText = searchView.findViewById(R.id.search_src_text);
        searchEditText.setTextColor(getResources().getColor(R.color.colorPrimary));
        searchEditText.setHintTextColor(getResources().getColor(R.color.grey_light));
        // Tapping the text field raises the soft keyboard through onSearchClicked.
        searchEditText.setOnClickListener(this::onSearchClicked);
        ImageView closeButtonImg = searchView.findViewById(R.id.search_close_btn);
        closeButtonImg.setImageResource(R.drawable.ic_close_white_24dp);
        ImageView searchButtonImg = searchView.findViewById(R.id.search_button);
        searchButtonImg.setImageResource(R.drawable.ic_search_white_24dp);
        // Expanding the search view and then clearing its focus leaves the text field open without
        // it taking focus when the screen appears.
        searchView.setIconified(false);
        searchView.clearFocus();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Non-empty text shows search results; cleared text goes back to the selected
                // category, once one is selected. Returning false keeps the default handling.
                if (!newText.isEmpty()) {
                    movieViewModel.search(newText);
                    movieViewModel.getSearchResults().observe(requireActivity(), new Observer<List<Movie>>() {
                        @Override
                        public void onChanged(List<Movie> movies) {
                            movieAdapter.setItems(movies);
                        }
                    });
                } else if (selectedCategory != null) {
                    loadMovies(selectedCategory);
                }
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }
        });
    }

    private void loadMovies(String selectedCategory) {
        // One category id from the string pool means every movie, and any other id fetches only
        // that category. In both branches the fetch is started before observing, and each new list
        // scrolls the grid back to the top.
        if (selectedCategory.equals(StringPool.jGI())) {
            try {
                movieViewModel.fetchAllMovies();
                movieViewModel.getAllMovies().observe(getViewLifecycleOwner(), new Observer<List<Movie>>() {
                    @Override
                    public void onChanged(List<Movie> movies) {
                        movieAdapter.setItems(movies);
                        mMoviesRV.smoothScrollToPosition(0);
                    }
                });
            } catch (Exception e) {
            }
        } else {
            movieViewModel.fetchMoviesByCategory(selectedCategory);
            movieViewModel.getMoviesByCategory().observe(getViewLifecycleOwner(), new Observer<List<Movie>>() {
                @Override
                public void onChanged(List<Movie> movies) {
                    movieAdapter.setItems(movies);
                    mMoviesRV.smoothScrollToPosition(0);
                }
            });
        }
    }


    private void loadCategories() {
        categoryViewModel.fetchCategories();
        categoryViewModel.getCategories().observe(getViewLifecycleOwner(), new Observer<List<Category>>() {

            @Override
            public void onChanged(List<Category> categories) {
                if (categories != null) {
                    showCategories(categories);
                }
            }
        });
    }

    private void showCategories(final List<Category> categories) {
        for (int i = 0; i < categories.size(); i++) {

            // Each button is inflated without attaching, then added with match-parent width and 3
            // dp margins on the left, top and right and none below.
            RadioButton radioButton = (RadioButton) LayoutInflater.from(requireActivity()).inflate(R.layout.package_item, radioGroup, false);
            radioButton.setText(categories.get(i).getName());
            // the button id is the category's index in the list
            radioButton.setId(i);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(Utils.dpToPx(requireActivity(), 3.0F), Utils.dpToPx(requireActivity(), 3.0F), Utils.dpToPx(requireActivity(), 3.0F), 0);


            radioGroup.addView(radioButton, params);

        }


        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // checkedId equals the index given by setId, so it picks the matching category
                // straight from the list; for example, checking the third button gives id 2 and
                // categories.get(2).
                Category category = categories.get(checkedId);
                selectedCategory = category.getId();
                loadMovies(selectedCategory);
            }
        });
        // The listener is set before this check so that checking button 0 loads the first
        // category's movies. With an empty list nothing is checked and selectedCategory stays
        // null.
        if (categories.size() > 0) {
            radioGroup.check(0);
            radioGroup.requestFocus();
        }
    }

    private void onSearchClicked(View view) {

        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(StringPool.JIuSFl());
        // The system service lookup may return null, in which case no keyboard is shown.
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragmen_movies;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        movieViewModel = ViewModelProviders.of(this, viewModelFactory).get(MovieViewModel.class);
        categoryViewModel = ViewModelProviders.of(this, viewModelFactory).get(CategoryViewModel.class);

        setupRecyclerView();
        setupSearchView();
        loadCategories();
    }

    public void setupRecyclerView() {

        // The column count is taken from ScreenUtils for this activity rather than being fixed.
        int columnCount = ScreenUtils.getColumnCount(requireActivity());
        GridLayoutManager layoutManager = new GridLayoutManager(requireActivity(), columnCount, RecyclerView.VERTICAL, false);
        mMoviesRV.setLayoutManager(layoutManager);
        mMoviesRV.setHasFixedSize(true);
        movieAdapter = new MovieAdapter(requireActivity(), this);
        mMoviesRV.setAdapter(movieAdapter);
    }

    @Override
    public void onItemClick(View view, int position) {
        // Looks the movie up by the clicked position and sends its stream id as a string extra.
        // The tapped poster view is animated into the details screen as a shared element named by
        // transition_poster.
        Movie item = movieAdapter.getItem(position);
        Intent intent = new Intent(requireActivity(), MovieDetailsActivity.class);
        String streamId = item.getStreamId().toString();
        intent.putExtra(StringPool.nHEKJohHi(), streamId);
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(requireActivity(), view.findViewById(R.id.iv_poster), getString(R.string.transition_poster));
        startActivity(intent, options.toBundle());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The injector runs here, before onViewCreated uses viewModelFactory.
        injection.Injector.inject(this);
    }
}
