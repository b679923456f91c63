/*
 * Shows HomeModel items as image rows in item_menu_text_detail and passes taps to the listener
 * with their position and item. Each picture comes either from a drawable resource or from a file
 * in the app's assets; binding checks the item's url first to pick the source. setItems replaces
 * the list and redraws every row.
 */
package com.lanvitro.world.team_28.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_28.R;
import com.lanvitro.world.team_28.model.HomeModel;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Square image rows of the detail screen.
 */
public class MenuTextDetailAdapter extends RecyclerView.Adapter<MenuTextDetailAdapter.ViewHolder> {
    private final Context context;
    private final OnItemClickListener<HomeModel> listener;
    private List<HomeModel> items = new ArrayList<>();

    public MenuTextDetailAdapter(Context context, OnItemClickListener<HomeModel> listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setItems(List<HomeModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params, while the
        // RecyclerView attaches the view itself.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu_text_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        HomeModel item = items.get(position);
        // The fragments' rule: an empty url means a drawable resource id, anything else an asset.
        if (item.getUrl().equals("")) {
            holder.ivImage.setImageResource(item.getImage());
        } else {
            // try-with-resources closes the asset stream once the drawable is decoded.
            try (InputStream open = context.getAssets().open(item.getUrl())) {
                holder.ivImage.setImageDrawable(Drawable.createFromStream(open, null));
            } catch (IOException e) {
                Log.e("errorImage", "= " + e.getMessage());
            }
        }
        // The listener gets the position captured at bind time together with the same item object
        // that was drawn.
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivImage;

        ViewHolder(View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.ivImage);
        }
    }
}
