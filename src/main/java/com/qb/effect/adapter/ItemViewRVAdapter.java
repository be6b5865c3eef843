/*
 * A base adapter for lists of T. Subclasses create and fill the holders, while this class owns the
 * item list, counts it and skips null entries. It also attaches to each bound row an
 * ItemClickHandler built from the adapter, the item and its position.
 */
package com.qb.effect.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import listener.ItemClickHandler;

/**
 * RecyclerView adapter can force update data
 */
public abstract class ItemViewRVAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public interface ItemSelectListener<T> {
        void onItemClick(T obj, int position);
    }

    public List<T> items;
    public ItemSelectListener<T> listener;

    public ItemViewRVAdapter(List<T> items, ItemSelectListener<T> l) {
        this.items = items;
        this.listener = l;
    }

    public abstract void selectItem(T obj, int position);

    public abstract void bindItemView(VH holder, int position, T obj);

    public abstract RecyclerView.ViewHolder createItemView(ViewGroup parent);

    /*
     * force notify data changed, objs may be it's new collection after refresh
     */

    public final void setItems(List<T> objs) {
        // Replaces the list reference and redraws every row, since the new list may differ in any
        // way.
        items = objs;
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast is unchecked, so createItemView must return the subclass's VH type.
        return (VH) createItemView(parent);
    }

    @Override
    public final void onBindViewHolder(@NonNull VH holder, int position) {
        T obj = items.get(position);
        // A null entry is left unbound and gets no new click handler.
        if (null == obj) {
            return;
        }

        bindItemView(holder, position, obj);

        holder.itemView.setOnClickListener(new ItemClickHandler(this, obj, position));
    }
}
