/*
 * Base for grid adapters of the movie_item layout. A subclass supplies an item's name and image
 * url, and setItems swaps the list. Each created holder binds its views and forwards clicks, with
 * the row position, to the listener.
 */
package com.melmeren.hometv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.studio.mdhometv.R;

import java.util.List;

/**
 * Grid adapter of movie_item rows, each with an item's name and image; clicks go to the listener.
 */
public abstract class PosterAdapter<T> extends RecyclerView.Adapter<PosterAdapter<T>.PosterViewHolder> {
    private Context context;
    private OnItemClickListener listener;
    /**
     * Null until setItems runs, and until then the adapter reports no rows.
     */
    private List<T> items;

    public PosterAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    protected abstract String getName(T item);

    protected abstract String getImage(T item);

    /**
     * Keeps the caller's list rather than a copy, and rebinds every visible row. Passing null
     * empties the grid.
     */
    public void setItems(List<T> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Throws for a position outside the list, and for any position while no list is set.
     */
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(PosterViewHolder holder, int position) {
        holder.name.setText(getName(items.get(position)));
        // no_image shows while the image loads, and also when the load fails or the url is
        // missing.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.no_image).error(R.drawable.no_image);
        // Glide cancels an earlier load into the same ImageView, so a recycled row does not end up
        // with the previous item's image.
        Glide.with(context).load(getImage(items.get(position))).apply(options).into(holder.image);
    }

    @Override
    public PosterViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        return new PosterViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item, viewGroup, false));
    }

    /**
     * Receives the clicked row view and its adapter position, which the caller maps to an item
     * with getItem.
     */
    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    class PosterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.movie_name)
        TextView name;
        @BindView(R.id.iv_poster)
        ImageView image;

        public PosterViewHolder(View itemView) {
            super(itemView);
            // Fills name and image from the row by their ids.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, clicks are ignored.
            if (listener != null) {
                // getAdapterPosition returns NO_POSITION (-1) while a row is being removed or
                // before layout, so a listener should check for it before calling getItem.
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
