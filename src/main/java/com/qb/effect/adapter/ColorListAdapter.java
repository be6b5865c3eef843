/*
 * Shows a list of ColorItem values as ColorCircleView circles and marks the one at
 * selectedPosition as selected. Each bound row gets a ColorClickHandler built from this adapter,
 * the row position and the item. selectedPosition starts at 0, so the first color is marked before
 * any click.
 */
package com.qb.effect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.effect.view.ColorCircleView;

import java.util.List;

import listener.ColorClickHandler;
import model.ColorItem;

public class ColorListAdapter extends RecyclerView.Adapter {
    public List<ColorItem> colors;
    public ColorItemListener colorListener;
    public int selectedPosition = 0;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_color_select, parent, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders always come from onCreateViewHolder, so this cast to ColorViewHolder holds.
        ColorViewHolder colorHolder = (ColorViewHolder) holder;
        ColorItem c = colors.get(position);

        boolean selected = (selectedPosition == position);
        colorHolder.colorView.setSelected(selected);
        colorHolder.colorView.setInnerColor(c);
        colorHolder.itemView.setOnClickListener(new ColorClickHandler(this, position, c));
    }

    @Override
    public final int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (colors == null) {
            return 0;
        }
        return colors.size();
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorCircleView colorView;

        public ColorViewHolder(View itemView) {
            super(itemView);
            // The layout's iv_item view must be a ColorCircleView.
            colorView = itemView.findViewById(R.id.iv_item);
        }
    }

    public interface ColorItemListener<T> {

    }
}
