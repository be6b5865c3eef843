/*
 * Holds the views of one icon-and-title list item. It resolves the brand and dark title colours
 * once per holder from the item's context. Callers pass primaryColor or secondaryColor to
 * setTitleTextColor.
 */
package com.qb.effect.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.gdic.wecam.android.R;

/** An icon-and-title item (view_holder_button); the title is coloured primary when selected. */
public class ButtonViewHolder extends RecyclerView.ViewHolder {
    public ImageView iv_icon;
    public TextView tv_title;
    public View fl_red_dot;
    public int primaryColor;
    public int secondaryColor;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        iv_icon = itemView.findViewById(R.id.iv_icon);
        tv_title = itemView.findViewById(R.id.tv_title);
        fl_red_dot = itemView.findViewById(R.id.fl_red_dot);
        // The colours are resolved here once, so binding a row does not resolve them again.
        primaryColor = ContextCompat.getColor(itemView.getContext(), R.color.brand_color);
        secondaryColor = ContextCompat.getColor(itemView.getContext(), R.color.color_333333);
    }

    public void setTitle(String title) {
        tv_title.setText(title);
    }

    public void setTitleTextColor(int color) {
        tv_title.setTextColor(color);
    }
}
