package com.qb.camera.widget;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * A special case of {@link GridLayoutManager.SpanSizeLookup} that takes care
 * of a header: the item at position 0 takes the full span count, every other
 * item takes a single span.
 * <p/>
 * If the header is not a single item, you may need to implement your own
 * {@link GridLayoutManager.SpanSizeLookup}.
 */
public class HeaderSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final GridLayoutManager gridLayoutManager;

    public HeaderSpanSizeLookup(GridLayoutManager gridLayoutManager) {
        this.gridLayoutManager = gridLayoutManager;
    }

    @Override
    public final int getSpanSize(int position) {
        // With a span count of 3, position 0 gets 3 (a full row) and every other position gets 1.
        // The span count is read on each call, so later changes apply.
        return position == 0 ? gridLayoutManager.getSpanCount() : 1;
    }
}
