/*
 * Shows FilterItem entries as selectable rows with an icon, a name and a blue dot. The selected
 * look comes from each item's isSelected() flag. selectItem only updates selectedPosition and
 * rebinds the previously and newly chosen rows so they pick up those flags.
 */
package com.qb.effect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.effect.view.MarqueeTextView;
import com.qb.effect.view.item.SelectViewHolder;

import java.util.List;

import model.FilterItem;

public class FilterRVAdapter extends ItemViewRVAdapter<FilterItem, SelectViewHolder> {
    public int selectedPosition = 0;

    public FilterRVAdapter(List<FilterItem> items, ItemSelectListener<FilterItem> listener) {
        super(items, listener);
    }

    @Override
    public final void selectItem(FilterItem obj, int position) {
        // With 1 selected, picking 3 sets selectedPosition to 3 and refreshes rows 1 and 3.
        // Picking 1 again does nothing.
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;

            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }

    @Override
    public final void bindItemView(SelectViewHolder holder, int position, FilterItem data) {
        Context context = holder.itemView.getContext();
        holder.setIcon(data.iconRes);
        holder.setTitle(context.getString(data.nameRes));

        // do not marquee
        if (holder.tv_title instanceof MarqueeTextView) {
            ((MarqueeTextView)holder.tv_title).setMarquee(false);
        }

        // The selected state comes from the item, not from selectedPosition.
        holder.setSelected(data.isSelected());

        // Resource 0 removes the dot, so a recycled holder does not keep it.
        if (data.isNewFlag()) {
            holder.fl_red_dot.setBackgroundResource(R.drawable.dot_point_blue);
        } else {
            holder.fl_red_dot.setBackgroundResource(0);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemView(ViewGroup parent) {
        return new SelectViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_select_status, parent, false));
    }
}
