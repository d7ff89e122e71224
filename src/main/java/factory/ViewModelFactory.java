/*
 * Builds any requested view model by calling its public constructor that takes an ApiService,
 * passing the one client given here.
 */
package factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import helper.ApiService;

/**
 * Creates the screens' view models, each over the one API client.
 */
public class ViewModelFactory implements ViewModelProvider.Factory {
    private final ApiService api;

    public ViewModelFactory(ApiService api) {
        this.api = api;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // A view model class without a public ApiService constructor fails here.
            return modelClass.getConstructor(ApiService.class).newInstance(api);
        } catch (ReflectiveOperationException e) {
            // Reflection failures surface as IllegalArgumentException naming the class.
            throw new IllegalArgumentException(modelClass.getName(), e);
        }
    }
}
