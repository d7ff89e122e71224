/*
 * Feeds a RecyclerView grid of series. setItems swaps in the list and triggers a full rebind,
 * onCreateViewHolder inflates one movie_item layout per holder, and onBindViewHolder fills it with
 * the series name and a cover image loaded by Glide. Each holder forwards item clicks to the
 * OnItemClickListener given to the constructor, passing its adapter position so the caller can
 * look the series up through getItem.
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
import com.studio.mdhometv.R;

import java.util.List;

import model.Series;

import com.bumptech.glide.request.RequestOptions;

public class SeriesAdapter extends RecyclerView.Adapter<SeriesAdapter.SeriesViewHolder> {


    private Context context;
    private SeriesAdapter.OnItemClickListener listener;
    private List<Series> items;

    public SeriesAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy and redraws every row; a null list leaves
     * the adapter empty.
     */
    public void setItems(List<Series> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }


    /**
     * Reads the current list directly, so setItems must already have been given a list that covers
     * position.
     */
    public Series getItem(int position) {
        return items.get(position);
    }

    @Override
    public void onBindViewHolder(SeriesViewHolder holder, int position) {
        Series item = items.get(position);
        holder.movieTitle.setText(item.getName());
        holder.movieTitle.setVisibility(View.VISIBLE);
        String imageUrl = item.getCover();
        // Covers are cropped to fill and requested at 300 by 250 pixels; the no_image drawable
        // shows while loading and when the load fails.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .override(300, 250)
                .placeholder(R.drawable.no_image)
                .error(R.drawable.no_image);
        Glide.with(context).load(imageUrl).apply(options).into(holder.movieImageView);
    }

    @Override
    public SeriesAdapter.SeriesViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.movie_item, viewGroup, false);
        return new SeriesAdapter.SeriesViewHolder(view);
    }

    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    class SeriesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.movie_name)
        TextView movieTitle;
        @BindView(R.id.iv_poster)
        ImageView movieImageView;

        public SeriesViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // The title's selected state follows focus, so only the focused row's title is
            // selected.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    movieTitle.setSelected(hasFocus);
                }
            });
        }

        @Override
        public void onClick(View view) {
            // With no listener, clicks are ignored.
            if (listener != null) {
                listener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
