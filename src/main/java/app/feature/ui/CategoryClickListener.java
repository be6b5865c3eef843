package app.feature.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.e0_2;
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
    public final ArrayList dataList;
    public final String parentTitle;

    public final ArrayList subcontentList;

    /**
     * parentTitle is always the empty string here because it is not a constructor argument.
     */
    public CategoryClickListener(CategoryAdapter categoryAdapter, CenterLayoutManager categoryLayoutManager, FeatureSelectView featureSelectView, ArrayList arrayList, ArrayList arrayList2) {
        this.categoryAdapter = categoryAdapter;
        this.categoryLayoutManager = categoryLayoutManager;
        this.featureSelectView = featureSelectView;
        this.dataList = arrayList;
        this.parentTitle = "";
        this.subcontentList = arrayList2;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        int i;
        CategoryAdapter categoryAdapter = this.categoryAdapter;
        CenterLayoutManager categoryLayoutManager = this.categoryLayoutManager;
        FeatureSelectView featureSelectView = this.featureSelectView;
        ArrayList dataList = this.dataList;
        String userReq = this.parentTitle;
        ArrayList subcontentList = this.subcontentList;
        int i2 = FeatureSelectView.DEFAULT_POSITION;
        e0_2.l(categoryAdapter, "$categoryAdapter");
        e0_2.l(categoryLayoutManager, "$categoryLayoutManager");
        e0_2.l(featureSelectView, "this$0");
        e0_2.l(dataList, "$dataList");
        e0_2.l(userReq, "$parentTitle");
        e0_2.l(subcontentList, "$subcontentList");
        e0_2.l(view, "<anonymous parameter 1>");
        // The tab is marked selected before any scrolling, so the selection is updated even when
        // no content item matches.
        categoryAdapter.setSelectedPosition(position);
        categoryLayoutManager.smoothScrollToPosition(featureSelectView.categoryRecyclerView, new RecyclerView.State(), position);
        // position indexes dataList directly, so it must be within dataList's range or get throws
        // IndexOutOfBoundsException.
        Object obj = dataList.get(position);
        e0_2.k(obj, "dataList[position]");
        CategoryItem item = (CategoryItem) obj;
        String name = item.getName();
        HashMap map = new HashMap();
        map.put("function_name", userReq);
        map.put("tab_name", name);
        // Linear search for the first content item whose name equals the category name; i ends as
        // -1 when none matches or the list is empty.
        int i3 = 0;
        int size = subcontentList.size();
        while (true) {
            if (i3 >= size) {
                i = -1;
                break;
            }
            Object obj2 = subcontentList.get(i3);
            e0_2.k(obj2, "subcontentList[index]");
            if (e0_2.e(((ContentItem) obj2).getName(), item.getName())) {
                i = i3;
                break;
            }
            i3++;
        }
        // With no match, or no content layout manager yet, the content list stays where it is.
        if (i != -1) {
            LinearLayoutManager layoutManager = featureSelectView.layoutManager;
            if (layoutManager != null) {
                // An offset of 0 puts the category's first item at the start edge of the content
                // list.
                layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
            return;
        }
    }
}
