/*
 * Fills a RecyclerView with one cell per Custom_Items entry. onCreateViewHolder inflates
 * custom_items for each new cell, and onBindViewHolder has Picasso fetch that entry's URL into the
 * cell's image. The adapter stores the caller's list reference, not a copy, so the count and the
 * URLs come from whatever that list holds when a cell is bound.
 */
package com.my.my.tokyorevengerswallpapers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * One image cell for each item; a cell loads its item's image from the item's URL as it binds.
 */
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.ViewHolder> {
    private List<Custom_Items> list;
    private Context context;

    public CustomAdapter(List<Custom_Items> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_items, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Picasso.with(context).load(list.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ViewHolder(View itemView) {
            super(itemView);
            // The inflated root is itself the image, so custom_items must have an ImageView as its
            // root, or this cast throws ClassCastException.
            imageView = (ImageView) itemView;
        }
    }
}
