/*
 * Handles a click on a content item: it looks the item up in subcontentList, finds the first
 * category with the same name, selects that tab and scrolls the category bar to centre it, then
 * records the selection on featureSelectView and forwards the position to its contentListener. It
 * mirrors the category-tab listener, linking the two lists by equal names in the other direction.
 * When no category matches, the tab bar is left unchanged but the selection and callback still
 * happen.
 */
package app.feature.ui;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;


import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.module.camera.adapter.CategoryAdapter;
import com.qb.camera.module.hair.ui.FeatureSelectView;
import com.qb.camera.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import app.media.MediaHelper;
import model.CategoryItem;
import model.ContentItem;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Selects a content item, moves the category bar to the matching category and notifies the
 * content listener.
 */
public final class ContentClickListener implements OnItemClickListener {
    public final FeatureSelectView featureSelectView;

    public final ArrayList subcontentList;

    public final ArrayList categoryList;
    public final CategoryAdapter categoryAdapter;
    public final CenterLayoutManager categoryLayoutManager;
    public final String parentTitle;

    /**
     * Argument order differs from CategoryClickListener: subcontentList comes before categoryList.
     * parentTitle is always the empty string.
     */
    public ContentClickListener(FeatureSelectView featureSelectView, ArrayList subcontentList, ArrayList categoryList, CategoryAdapter categoryAdapter, CenterLayoutManager categoryLayoutManager) {
        this.featureSelectView = featureSelectView;
        this.subcontentList = subcontentList;
        this.categoryList = categoryList;
        this.categoryAdapter = categoryAdapter;
        this.categoryLayoutManager = categoryLayoutManager;
        this.parentTitle = "";
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intrinsics.checkNotNullParameter(featureSelectView, "this$0");
        Intrinsics.checkNotNullParameter(subcontentList, "$subcontentList");
        Intrinsics.checkNotNullParameter(categoryList, "$categoryList");
        Intrinsics.checkNotNullParameter(categoryAdapter, "$categoryAdapter");
        Intrinsics.checkNotNullParameter(categoryLayoutManager, "$categoryLayoutManager");
        Intrinsics.checkNotNullParameter(parentTitle, "$parentTitle");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        Log.i("devtag", "ContentAdapter setOnItemClickListener " + position + " false");
        // The same position indexes subcontentList here and contentAdapter below, so it must be in
        // range for subcontentList or get throws IndexOutOfBoundsException.
        Object content = subcontentList.get(position);
        Intrinsics.checkNotNullExpressionValue(content, "subcontentList[position]");
        ContentItem item = (ContentItem) content;
        Log.i("devtag", "ContentAdapter onItemClick " + position + " " + item.getName());
        int size = categoryList.size();
        int index = 0;
        // Only the first category with an equal name is used; the break skips the rest.
        while (index < size) {
            if (!Intrinsics.areEqual(item.getName(), ((CategoryItem) categoryList.get(index)).getName())) {
                index++;
                continue;
            }
            ViewGroup contentRecyclerView = featureSelectView.contentRecyclerView;
            // checkNotNull fails the click when contentRecyclerView is null, and this check runs
            // only when a category matched.
            Intrinsics.checkNotNull(contentRecyclerView);
            // The category's own tab width; a tab not laid out yet counts as 0 wide.
            View categoryView = categoryLayoutManager.findViewByPosition(index);
            categoryAdapter.setSelectedPosition(index);
            // Centre the matching category on the screen
            categoryLayoutManager.scrollToPositionWithOffset(index, MediaHelper.getScreenWidth() / 2 - (categoryView == null ? 0 : categoryView.getWidth()) / 2);
            break;
        }
        BaseQuickAdapter contentAdapter = featureSelectView.contentAdapter;
        ContentItem clicked;
        String title;
        // The title falls back to the empty string when there is no contentAdapter, its item at
        // position is null, or that item has no title.
        if (contentAdapter == null || (clicked = (ContentItem) contentAdapter.getItem(position)) == null || (title = clicked.getTitle()) == null) {
            title = "";
        }
        HashMap map = new HashMap();
        map.put("function_name", parentTitle);
        map.put("function_making", title);
        // The selection is stored on the view before contentListener runs, and the listener is
        // skipped when none is set.
        featureSelectView.setContentSelection(position);
        FeatureSelectView.OnContentItemClickListener contentListener = featureSelectView.contentListener;
        if (contentListener != null) {
            contentListener.onItemClick(position);
        }
    }
}
