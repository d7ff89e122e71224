/*
 * Retrofit callback that hands a reply's list to one LiveData. Subclasses override filter to
 * reshape the list before it is posted.
 */
package helper;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Posts a successful reply's list, through filter, to its LiveData. A failed call or an error
 * status posts nothing, so the screen keeps what it shows.
 */
public class ListCallback<T> implements Callback<List<T>> {
    private final MutableLiveData<List<T>> target;

    public ListCallback(MutableLiveData<List<T>> target) {
        this.target = target;
    }

    /**
     * Runs on the callback thread before posting. The default passes the list through unchanged.
     */
    protected List<T> filter(List<T> items) {
        return items;
    }

    @Override
    public void onResponse(Call<List<T>> call, Response<List<T>> response) {
        if (response.isSuccessful() && response.body() != null) {
            // postValue may be called from any thread. If two posts arrive before the main thread
            // runs, only the later value is delivered.
            target.postValue(filter(response.body()));
        }
    }

    /**
     * Network errors and parse failures both land here.
     */
    @Override
    public void onFailure(Call<List<T>> call, Throwable t) {
    }
}
