/*
 * Lazily builds one ViewModelFactory over a Retrofit client and writes it into a target's
 * viewModelFactory field by reflection. The OkHttp client appends the user name and password from
 * UrlHelper to every request's query.
 */
package injection;

import factory.ViewModelFactory;

import helper.ApiService;
import helper.UrlHelper;

import java.lang.reflect.Field;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Gives a screen its viewModelFactory field. One factory, over one client of the server named in
 * server.properties, serves every screen.
 */
public class Injector {
    /**
     * Built on the first inject call and reused by every later one.
     */
    private static ViewModelFactory viewModelFactory;

    public static void inject(Object target) {
        if (viewModelFactory == null) {
            viewModelFactory = new ViewModelFactory(createApi());
        }
        try {
            // getDeclaredField only sees fields declared on the target's own class, so a field
            // inherited from a superclass is not found.
            Field field = target.getClass().getDeclaredField("viewModelFactory");
            field.setAccessible(true);
            field.set(target, viewModelFactory);
        } catch (ReflectiveOperationException e) {
            // A target without the field fails here at once, rather than later with a null
            // factory.
            throw new IllegalStateException(e);
        }
    }

    private static ApiService createApi() {
        // Every request passes through this interceptor, which rebuilds its url with the two extra
        // query parameters before sending it.
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
            HttpUrl url = chain.request().url().newBuilder()
                    .addQueryParameter("username", UrlHelper.USERNAME)
                    .addQueryParameter("password", UrlHelper.PASSWORD)
                    .build();
            return chain.proceed(chain.request().newBuilder().url(url).build());
        }).build();
        // The trailing "/" lets the relative paths in ApiService append to the server url, and
        // Retrofit rejects a base url without it.
        return new Retrofit.Builder()
                .baseUrl(UrlHelper.SERVER + "/")
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
