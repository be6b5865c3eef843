/*
 * Handles a click on a category tab: it marks the tab selected, animates the category bar toward
 * it, then finds the first entry in subcontentList whose name equals the tab's name and scrolls
 * featureSelectView's content list so that entry sits at the start. The category and content lists
 * are tied together only by equal names, so a tab with no same-named content item only moves the
 * category bar. Every collaborator is captured once in the constructor and reused on each click.
 */
package app.feature.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qb.camera.module.camera.adapter.CategoryAdapter;
import com.qb.camera.module.hair.ui.FeatureSelectView;
import com.qb.camera.widget.CenterLayoutManager;

import java.util.ArrayList;
import java.util.HashMap;

import model.CategoryItem;
import model.ContentItem;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * Selects a category tab and scrolls the content list to the first item of that category.
 */
public final class CategoryClickListener implements OnItemClickListener {
    public final CategoryAdapter categoryAdapter;
    public final CenterLayoutManager categoryLayoutManager;
    public final FeatureSelectView featureSelectView;
    public final ArrayList categoryList;
    public final String parentTitle;

    public final ArrayList subcontentList;

    /**
     * parentTitle is not a parameter and is always set to the empty string.
     */
    public CategoryClickListener(CategoryAdapter categoryAdapter, CenterLayoutManager categoryLayoutManager, FeatureSelectView featureSelectView, ArrayList categoryList, ArrayList subcontentList) {
        this.categoryAdapter = categoryAdapter;
        this.categoryLayoutManager = categoryLayoutManager;
        this.featureSelectView = featureSelectView;
        this.categoryList = categoryList;
        this.parentTitle = "";
        this.subcontentList = subcontentList;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int contentIndex;
        // Each captured value and the clicked view are checked for null before use, so a missing
        // collaborator fails at the start of the click rather than partway through the scrolling.
        Intrinsics.checkNotNullParameter(categoryAdapter, "$categoryAdapter");
        Intrinsics.checkNotNullParameter(categoryLayoutManager, "$categoryLayoutManager");
        Intrinsics.checkNotNullParameter(featureSelectView, "this$0");
        Intrinsics.checkNotNullParameter(categoryList, "$categoryList");
        Intrinsics.checkNotNullParameter(parentTitle, "$parentTitle");
        Intrinsics.checkNotNullParameter(subcontentList, "$subcontentList");
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 1>");
        // The adapter's selection is updated before scrolling, using the same position that
        // indexes categoryList below.
        categoryAdapter.setSelectedPosition(position);
        categoryLayoutManager.smoothScrollToPosition(featureSelectView.categoryRecyclerView, new RecyclerView.State(), position);
        // position indexes categoryList directly, so it must be within categoryList's range or get
        // throws IndexOutOfBoundsException.
        Object category = categoryList.get(position);
        Intrinsics.checkNotNullExpressionValue(category, "categoryList[position]");
        CategoryItem item = (CategoryItem) category;
        String name = item.getName();
        HashMap map = new HashMap();
        map.put("function_name", parentTitle);
        map.put("tab_name", name);
        // Linear search for the first content item whose name equals the category name;
        // contentIndex ends as -1 when none matches or the list is empty.
        int index = 0;
        int size = subcontentList.size();
        while (true) {
            if (index >= size) {
                contentIndex = -1;
                break;
            }
            Object content = subcontentList.get(index);
            Intrinsics.checkNotNullExpressionValue(content, "subcontentList[index]");
            // Intrinsics.areEqual compares with equals and treats two null names as equal.
            // Example: with contents named A, A, B and tab B clicked, the loop stops with
            // contentIndex 2.
            if (Intrinsics.areEqual(((ContentItem) content).getName(), item.getName())) {
                contentIndex = index;
                break;
            }
            index++;
        }
        // When no content item matches, or featureSelectView has no layoutManager, the click ends
        // after the category bar has moved.
        if (contentIndex != -1) {
            LinearLayoutManager layoutManager = featureSelectView.layoutManager;
            if (layoutManager != null) {
                // Offset 0 aligns the matched item with the start edge of the list at once, unlike
                // the animated scroll of the category bar.
                layoutManager.scrollToPositionWithOffset(contentIndex, 0);
                return;
            }
            return;
        }
    }
}
