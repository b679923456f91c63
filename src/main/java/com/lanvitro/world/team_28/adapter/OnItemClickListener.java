package com.lanvitro.world.team_28.adapter;

import android.view.View;

/**
 * Receives a tapped row of a list adapter: its view, its position and its item.
 */
public interface OnItemClickListener<T> {
    void onItemClick(View view, int position, T item);
}
