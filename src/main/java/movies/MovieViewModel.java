/*
 * Serves the movie screens three lists, each in its own LiveData so that they don't overwrite each
 * other: every movie, the movies of one category, and name-search results. Each fetch method
 * enqueues a request whose reply ListCallback posts to its own list.
 */
package movies;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import helper.ApiService;
import helper.ListCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import model.Movie;

public class MovieViewModel extends ViewModel {
    private final ApiService api;
    private final MutableLiveData<List<Movie>> allMovies = new MutableLiveData<>();
    private final MutableLiveData<List<Movie>> moviesByCategory = new MutableLiveData<>();
    private final MutableLiveData<List<Movie>> searchResults = new MutableLiveData<>();

    public MovieViewModel(ApiService api) {
        this.api = api;
    }

    public void fetchAllMovies() {
        // Retrofit leaves out a null @Query, so this request has no category_id.
        api.getMovies(null).enqueue(new ListCallback<>(allMovies));
    }

    public LiveData<List<Movie>> getAllMovies() {
        return allMovies;
    }

    public void fetchMoviesByCategory(String categoryId) {
        // Every call posts to the same LiveData, so if replies arrive out of order the last one to
        // arrive wins.
        api.getMovies(categoryId).enqueue(new ListCallback<>(moviesByCategory));
    }

    public LiveData<List<Movie>> getMoviesByCategory() {
        return moviesByCategory;
    }

    /**
     * The server has no search: every movie whose name holds the text, ignoring case.
     */
    public void search(String text) {
        // Lowercased once with Locale.ROOT so that matching does not depend on the device
        // language.
        final String needle = text.toLowerCase(Locale.ROOT);
        // Each search downloads the full list again and filters it on arrival, and no category
        // applies.
        api.getMovies(null).enqueue(new ListCallback<Movie>(searchResults) {
            @Override
            protected List<Movie> filter(List<Movie> items) {
                List<Movie> found = new ArrayList<>();
                for (Movie movie : items) {
                    // For example, "fAST" becomes "fast", which matches "Fast Lane" and "The Fast
                    // Joke" but not "Last Stand". An empty text matches every named movie, and
                    // movies with no name are skipped.
                    if (movie.getName() != null && movie.getName().toLowerCase(Locale.ROOT).contains(needle)) {
                        found.add(movie);
                    }
                }
                return found;
            }
        });
    }

    public LiveData<List<Movie>> getSearchResults() {
        return searchResults;
    }
}
