/*
 * Feeds a list of Labels items into a RecyclerView: onCreateViewHolder inflates one row layout
 * into a SongViewHolder, onBindViewHolder fills that holder's two text views from the item at the
 * bound position and attaches an ActionClickListener built with code 9, this adapter and that
 * item, and getItemCount reports the list size.
 */
package com.norriza.craftyvideo.music_picker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.norriza.art.R;

import app.allevex.Labels;
import app.allevex.ResultCallback;
import app.adapter.ActionClickListener;

import java.util.ArrayList;
import java.util.List;

public final class MusicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ItemClickListener listener;
    /**
     * Holds the list passed to the constructor itself, not a copy, so changes made through either
     * reference are what the adapter shows.
     */
    public final List<Labels> items;

    public MusicAdapter(Context context, ArrayList<Labels> items, ResultCallback listener) {

        this.context = context;

        this.items = items;

        this.listener = listener;
    }

    public interface ItemClickListener {
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder         onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

       View  view = LayoutInflater.from(context).inflate(R.layout.audio_list_rv, parent, false);

       return new MusicAdapter.SongViewHolder(view);
    }


    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        ((SongViewHolder) holder).itemView.setTag(holder);

        // The position comes from RecyclerView and must lie within items, or get throws
        // IndexOutOfBoundsException.
        Labels item = items.get(position);

        ((SongViewHolder) holder).titleView.setText(item.uri);
        ((SongViewHolder) holder).durationView.setText(item.title);



       // A new listener is made on every bind because a recycled holder must carry the item of its
       // current position, not the one it showed before.
       holder.itemView.setOnClickListener(new ActionClickListener(9,MusicAdapter.this,item));
    }


    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Looks up both TextViews once per inflated row, so binds reuse them instead of searching the
     * view tree each time.
     */
    public static final class SongViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;
        public final TextView durationView;

        public SongViewHolder(@NonNull View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            durationView = view.findViewById(R.id.tv_duration);
        }


        @NonNull
        @Override
        public String toString() {

            return super.toString();
        }
    }
}
