/*
 * Holds the views of one selectable list item. setSelected sets the selected state on the whole
 * item and shows the icon at 60% alpha when the item is not selected.
 */
package com.qb.effect.view.item;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;

/** An icon-and-title item with a selected state (view_holder_select_status). */
public class SelectViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_title;
    public View fl_red_dot;

    public SelectViewHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_title = itemView.findViewById(R.id.tv_title);
        fl_red_dot = itemView.findViewById(R.id.fl_red_dot);
    }

    public void setIcon(int icon) {
        iv_icon.setImageResource(icon);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setSelected(boolean selected) {
        // Setting the state on itemView also passes it to the child views, so their
        // state-dependent drawables follow.
        itemView.setSelected(selected);
        iv_icon.setAlpha(selected ? 1f : 0.6f);
    }
}
