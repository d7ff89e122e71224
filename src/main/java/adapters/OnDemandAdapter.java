/*
 * Feeds live channels into the shared poster grid. PosterAdapter calls these two hooks while
 * binding a row, and they take the channel's name and its stream_icon image.
 */
package adapters;

import android.content.Context;

import com.melmeren.hometv.adapter.PosterAdapter;

import model.OnDemandItem;

public class OnDemandAdapter extends PosterAdapter<OnDemandItem> {
    public OnDemandAdapter(Context context, OnItemClickListener listener) {
        super(context, listener);
    }

    @Override
    protected String getName(OnDemandItem item) {
        return item.getName();
    }

    @Override
    protected String getImage(OnDemandItem item) {
        return item.getImage();
    }
}
