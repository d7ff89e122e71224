/*
 * Retrofit interface for the server's player API. Each method returns a Call that the view models
 * enqueue, and Gson parses the replies into the model lists.
 */
package helper;

import java.util.List;

import model.Category;
import model.Movie;
import model.OnDemandItem;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The server's player API; the user name and password are added to every request by the client.
 */
public interface ApiService {
    /**
     * Paths are relative to the base url that Injector gives Retrofit.
     */
    @GET("player_api.php?action=get_vod_categories")
    Call<List<Category>> getCategories();

    /**
     * Every movie when categoryId is null.
     */
    @GET("player_api.php?action=get_vod_streams")
    Call<List<Movie>> getMovies(@Query("category_id") String categoryId);

    /**
     * Live channels, parsed as OnDemandItem. OnDemandViewModel later keeps only those with
     * catch-up.
     */
    @GET("player_api.php?action=get_live_streams")
    Call<List<OnDemandItem>> getLiveStreams();
}
