/*
 * Binds EffectItem entries into selectable rows and tracks the single selected row by its index in
 * selectedPosition. selectItem moves the selection and asks RecyclerView to redraw only the old
 * and the new row. bindItemView then marks a row as selected by comparing its position with
 * selectedPosition. showIndex switches titles to sequence numbers, and showBadge turns on the
 * badge dot.
 */
package com.qb.effect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.effect.view.MarqueeTextView;
import com.qb.effect.view.item.SelectViewHolder;

import model.EffectItem;

public class EffectSelectRVAdapter extends ItemViewRVAdapter<EffectItem, SelectViewHolder> {
    /*
     * if set show sequence index if it is an item
     */
    public boolean showIndex;
    public boolean showBadge;

    public int selectedPosition;

    /**
     * Starts with null items and no listener, so getItemCount is 0 until items are supplied, for
     * example through setItems.
     */
    protected EffectSelectRVAdapter() {
        super(null, null);
    }

    @Override
    public final void selectItem(EffectItem obj, int position) {
        // Selecting the current row does nothing. Moving from 2 to 5, for example, rebinds rows 2
        // and 5 and no others.
        if (selectedPosition != position) {
            int oldPosition = selectedPosition;
            selectedPosition = position;

            notifyItemChanged(oldPosition);
            notifyItemChanged(position);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemView(ViewGroup parent) {
        return new SelectViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_select_status, parent, false));
    }

    @Override
    public final void bindItemView(SelectViewHolder holder, int position, EffectItem data) {
        Context context = holder.itemView.getContext();
        holder.setIcon(data.iconRes);

        // Uses the same numbering as elsewhere: position 7 shows "07", and position 0 shows its
        // name.
        if (showIndex && position > 0) {
            String name = position < 10 ? "0" + position : Integer.toString(position);
            holder.setTitle(name);
        } else {
            holder.setTitle(context.getString(data.nameRes));
        }

        // do not marquee
        if (holder.tv_title instanceof MarqueeTextView) {
            ((MarqueeTextView)holder.tv_title).setMarquee(false);
        }


        if (selectedPosition == position) {
            holder.setSelected(true);
        } else {
            holder.setSelected(false);
        }

        // With showBadge off, the dot background is left as it was.
        if (showBadge) {
            // Position 0 never shows the badge. Above 0 it shows only when both the new-asset
            // flag and isTObject() are true.
            if (position > 0) {
                boolean newFlag = data.isMaterialAssetNewFlag() && data.isTObject();
                if (newFlag) {
                    // need show effect
                    holder.fl_red_dot.setBackgroundResource(R.drawable.dot_point_blue);
                } else {
                    holder.fl_red_dot.setBackgroundResource(0);
                }
            } else {
                holder.fl_red_dot.setBackgroundResource(0);
            }
        }
    }
}
