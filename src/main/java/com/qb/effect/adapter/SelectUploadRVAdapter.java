/*
 * Shows UploadItem thumbnails with Glide and rounds their corners by 3 dp. An item with a path is
 * loaded from that path; otherwise its icon resource is loaded, so every row gets an image request
 * either way.
 */
package com.qb.effect.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.gdic.wecam.android.R;

import java.util.List;

import model.UploadItem;
import app.media.DensityUtils;

public class SelectUploadRVAdapter extends ItemViewRVAdapter<UploadItem, SelectUploadRVAdapter.UploadViewHolder> {

    public SelectUploadRVAdapter(List<UploadItem> items, ItemSelectListener<UploadItem> listener) {
        super(items, listener);
    }

    @Override
    public final void selectItem(UploadItem obj, int position) {

    }

    @Override
    public final void bindItemView(UploadViewHolder holder, int position, UploadItem data) {
        // A non-null path takes priority over the icon, even when both are set.
        if (data.getPath() != null) {
            final String path = data.getPath();
            // The 3 dp radius goes through DensityUtils.dp2px and is truncated to whole pixels.
            RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners((int) DensityUtils.dp2px(holder.itemView.getContext(), 3.0F)));
            // Glide.with(view) ties the load to that view's lifecycle, and into() replaces any
            // earlier request on the same recycled ImageView.
            Glide.with(holder.imageView)
                    .load(path)
                    .apply(bitmapTransform)
                    .into(holder.imageView);
        } else {
            // getIcon() is passed as an int, which Glide loads as a resource id.
            final int icon = data.getIcon();
            RequestOptions bitmapTransform = RequestOptions.bitmapTransform(new RoundedCorners((int) DensityUtils.dp2px(holder.itemView.getContext(), 3.0F)));
            Glide.with(holder.imageView)
                    .load(icon)
                    .apply(bitmapTransform)
                    .into(holder.imageView);
        }
    }

    @Override
    public final RecyclerView.ViewHolder createItemView(ViewGroup parent) {
        return new UploadViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_upload_select, parent, false));
    }

    public static final class UploadViewHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public UploadViewHolder(View itemView) {
            super(itemView);
            // The layout must provide iv_select_upload_item as an ImageView.
            imageView = itemView.findViewById(R.id.iv_select_upload_item);
        }
    }
}
