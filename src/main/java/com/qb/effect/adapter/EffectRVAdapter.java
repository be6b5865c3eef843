/*
 * Binds EffectItem entries into button-style rows with an icon, a title, a title color and a blue
 * dot. The title is the item's name resource or, when showIndex is on, a two-digit sequence
 * number. Highlighting follows each item's own isSelected() flag, not a position stored in the
 * adapter.
 */
package com.qb.effect.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;
import com.qb.effect.view.ButtonViewHolder;
import com.qb.effect.view.MarqueeTextView;

import java.util.List;

import model.EffectItem;

public class EffectRVAdapter extends ItemViewRVAdapter<EffectItem, ButtonViewHolder> {

    /*
     * if set show sequence index if it is an item
     */
    public boolean showIndex = false;

    @Override
    public final RecyclerView.ViewHolder createItemView(ViewGroup parent) {
        return new ButtonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_holder_button, parent, false));
    }

    @Override
    public final void selectItem(EffectItem obj, int position) {

    }

    @Override
    public final void bindItemView(ButtonViewHolder holder, int position, EffectItem data) {
        Context context = holder.itemView.getContext();
        holder.iv_icon.setImageResource(data.iconRes);

        // Position 0 always shows its name. Other positions are zero-padded to two digits, so 3
        // becomes "03" and 12 stays "12".
        if (showIndex && position > 0) {
            String num  = position < 10 ? ("0" + position) : Integer.toString(position);
            holder.setTitle(num);
        } else {
            holder.setTitle(context.getString(data.nameRes));
        }

        // do not marquee
        if (holder.tv_title instanceof MarqueeTextView) {
            ((MarqueeTextView)holder.tv_title).setMarquee(false);
        }

        // Both branches set a color, so a recycled holder never keeps the highlight of an earlier
        // item.
        if (data.isSelected()) {
            holder.setTitleTextColor(holder.primaryColor);
        } else {
            holder.setTitleTextColor(holder.secondaryColor);
        }

        // Resource 0 clears the dot background, which matters because a recycled holder may still
        // carry the dot from an earlier item.
        if (data.isNewFlag()) {
            holder.fl_red_dot.setBackgroundResource(R.drawable.dot_point_blue);
        } else {
            holder.fl_red_dot.setBackgroundResource(0);
        }
    }

    public EffectRVAdapter(List<EffectItem> items, ItemSelectListener<EffectItem> listener) {
        super(items, listener);
    }
}
