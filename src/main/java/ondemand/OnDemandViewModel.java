/*
 * Loads live channels for the on-demand screen. fetchItems requests the live list, the filter
 * keeps only channels whose hasArchive is true, and ListCallback posts the result to the items
 * LiveData.
 */
package ondemand;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import helper.ApiService;
import helper.ListCallback;

import java.util.ArrayList;
import java.util.List;

import model.OnDemandItem;

/**
 * The server's channels that have catch-up.
 */
public class OnDemandViewModel extends ViewModel {
    private final ApiService api;
    private final MutableLiveData<List<OnDemandItem>> items = new MutableLiveData<>();

    public OnDemandViewModel(ApiService api) {
        this.api = api;
    }

    public void fetchItems() {
        api.getLiveStreams().enqueue(new ListCallback<OnDemandItem>(items) {
            @Override
            protected List<OnDemandItem> filter(List<OnDemandItem> channels) {
                // The kept channels go into a new list that preserves the server's order.
                List<OnDemandItem> archived = new ArrayList<>();
                for (OnDemandItem channel : channels) {
                    // Channels with tv_archive 1 stay, so of channels flagged 1, 0, 1 only the
                    // first and third remain.
                    if (channel.hasArchive()) {
                        archived.add(channel);
                    }
                }
                return archived;
            }
        });
    }

    public LiveData<List<OnDemandItem>> getItems() {
        return items;
    }
}
