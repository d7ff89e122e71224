/*
 * Loads the server's movie categories for a screen that observes them. fetchCategories sends the
 * request, and ListCallback posts the reply to the categories LiveData after filter puts the "All"
 * entry first.
 */
package categories;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import helper.ApiService;
import helper.ListCallback;

import java.util.ArrayList;
import java.util.List;

import model.Category;

import obfuse3.obfuse.StringPool;

/**
 * The server's movie categories after an "All" entry, whose id loads every movie.
 */
public class CategoryViewModel extends ViewModel {
    private final ApiService api;
    /**
     * Stays empty until the first successful reply, and a failed request leaves the earlier list
     * in place.
     */
    private final MutableLiveData<List<Category>> categories = new MutableLiveData<>();

    public CategoryViewModel(ApiService api) {
        this.api = api;
    }

    public void fetchCategories() {
        // Each call sends a new request, and the reply arrives later on another thread, where it
        // is posted rather than set.
        api.getCategories().enqueue(new ListCallback<Category>(categories) {
            @Override
            protected List<Category> filter(List<Category> items) {
                List<Category> all = new ArrayList<>();
                all.add(new Category(StringPool.jGI(), "All"));
                // Server order is kept after the leading entry, so with two server categories the
                // list holds three and index 0 is always "All".
                all.addAll(items);
                return all;
            }
        });
    }

    public LiveData<List<Category>> getCategories() {
        return categories;
    }
}
