/*
 * Binds a list of MenuModel rows to item_menu2 views, showing each name and a lock mark only on
 * rows whose isUnlock is false. setItems swaps the whole list and redraws every row. A tap on any
 * row, locked or not, goes to the listener with its position and item, so the listener decides
 * what a locked row does.
 */
package com.lanvitro.world.team_28.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvitro.world.team_28.R;
import com.lanvitro.world.team_28.model.MenuModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu rows: the name, and a locked mark on locked rows only.
 */
public class Menu2Adapter extends RecyclerView.Adapter<Menu2Adapter.ViewHolder> {
    private final Context context;
    private final OnItemClickListener<MenuModel> listener;
    private List<MenuModel> items = new ArrayList<>();

    public Menu2Adapter(Context context, OnItemClickListener<MenuModel> listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Keeps the caller's list itself rather than a copy of it; later edits to that list appear
     * only after another notify call.
     */
    public void setItems(List<MenuModel> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_menu2, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MenuModel item = items.get(position);
        holder.tvName.setText(item.getName());
        // Visibility is set in both branches because holders are reused, and a holder that last
        // showed a locked row would otherwise keep its mark.
        holder.tvLock.setVisibility(item.isUnlock() ? View.GONE : View.VISIBLE);
        holder.itemView.setOnClickListener(v -> listener.onItemClick(v, position, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView tvName;
        final TextView tvLock;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvLock = itemView.findViewById(R.id.tvLock);
        }
    }
}
