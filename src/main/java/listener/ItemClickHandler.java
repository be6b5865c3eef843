package listener;

import android.view.View;

import com.qb.effect.adapter.ItemViewRVAdapter;

/** An item view's click: the adapter selects the item, then its listener hears of it. */
public final class ItemClickHandler implements View.OnClickListener {
    private final ItemViewRVAdapter adapter;
    private final Object item;
    private final int position;

    public ItemClickHandler(ItemViewRVAdapter adapter, Object item, int position) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        adapter.selectItem(item, position);
        if (adapter.listener != null) {
            adapter.listener.onItemClick(item, position);
        }
    }
}
