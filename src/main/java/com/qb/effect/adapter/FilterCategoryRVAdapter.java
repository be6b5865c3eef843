/*
 * Binds FilterItem categories into button-style rows with an icon, a name, a title color and a
 * blue dot. selectItem records the chosen position and rebinds the previous and the new row.
 * bindItemView colors the title from each item's isSelected() flag, so those flags decide which
 * row looks highlighted.
 */
package com.qb.effect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.effect.view.ButtonViewHolder;
import com.qb.effect.view.MarqueeTextView;

import model.FilterItem;

public class FilterCategoryRVAdapter extends ItemViewRVAdapter<FilterItem, ButtonViewHolder> {
    public int selectedPosition;
    /**
     * Starts with null items, so getItemCount is 0 until items are assigned.
     */
    protected FilterCategoryRVAdapter() {
        super(null, null);
    }

    @Override
    public final void selectItem(FilterItem obj, int position) {
        // Acts only on a real change and rebinds both rows. Moving from 0 to 4, for example,
        // refreshes rows 0 and 4.
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;

            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemView(ViewGroup parent) {
        return new ButtonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_button, parent, false));
    }

    @Override
    public final void bindItemView(ButtonViewHolder holder, int position, FilterItem data) {
        Context context = holder.itemView.getContext();
        holder.iv_icon.setImageResource(data.iconRes);
        holder.setTitle(context.getString(data.nameRes));

        // do not marquee
        if (holder.tv_title instanceof MarqueeTextView) {
            ((MarqueeTextView)holder.tv_title).setMarquee(false);
        }

        if (data.isSelected()) {
            holder.setTitleTextColor(holder.primaryColor);
        } else {
            holder.setTitleTextColor(holder.secondaryColor);
        }

        // Clearing with resource 0 keeps a recycled row from showing another item's dot.
        if (data.isNewFlag()) {
            // need show filter
            holder.fl_red_dot.setBackgroundResource(R.drawable.dot_point_blue);
        } else {
            holder.fl_red_dot.setBackgroundResource(0);
        }
    }
}
