/*
 * Moves the colour list's selection to the clicked swatch and redraws only the rows whose selected
 * state changed.
 */
package listener;

import android.view.View;

import com.qb.effect.adapter.ColorListAdapter;

import model.ColorItem;

/** A colour swatch's click: the swatch becomes the selected colour. */
public final class ColorClickHandler implements View.OnClickListener {
    private final ColorListAdapter adapter;
    private final int position;
    private final ColorItem color;

    public ColorClickHandler(ColorListAdapter adapter, int position, ColorItem color) {
        this.adapter = adapter;
        this.position = position;
        this.color = color;
    }

    @Override
    public void onClick(View view) {
        // The old position is read before it is overwritten so that row can be redrawn unselected;
        // if it equals position, the same row is simply refreshed twice.
        int old = adapter.selectedPosition;
        adapter.selectedPosition = position;
        adapter.notifyItemChanged(old);
        adapter.notifyItemChanged(position);
    }
}
