/*
 * Builds the effect board shown over the camera: a tabbed pager with an effects list and a filter
 * list, a row of colour swatches, and a beauty switch with a level bar. The fragment owns the
 * adapters and their data, and fills the effect list in its constructor, before any view exists.
 * Taps on effects and filters, beauty changes, close and shutter all go to the hosting
 * BeautyAndStickerActivity through activity(). indexOf lets callers find an effect in that list by
 * its title.
 */
package com.qb.effect.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.gdic.wecam.android.R;
import com.google.android.material.tabs.TabLayout;
import com.qb.effect.adapter.ColorListAdapter;
import com.qb.effect.adapter.EffectSelectRVAdapter;
import com.qb.effect.adapter.FilterRVAdapter;
import com.qb.effect.adapter.FragmentVPAdapter;
import com.qb.effect.base.BaseBarGLActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.effect.ui.EffectItemList;
import model.ColorItem;
import model.EffectItem;
import model.FilterItem;

/**
 * The effect board: tabs over the effect and filter lists, the colours, the beauty switch and level,
 * and the board's close and shutter buttons.
 */
public class EffectFragment extends Fragment {
    public List<Effect> items = new EffectItemList();
    public EffectAdapter adapter = new EffectAdapter();
    public List<FilterItem> filters = new ArrayList<>(Arrays.asList(
            new FilterItem(R.drawable.clear, R.string.filter_normal),
            new FilterItem(R.drawable.icon_temperature, R.string.filter_warm),
            new FilterItem(R.drawable.icon_tone, R.string.filter_cool)));
    /**
     * The adapter reports taps to selectFilter. Wrapping Arrays.asList in an ArrayList makes the
     * list resizable as well as changeable.
     */
    public FilterRVAdapter filterAdapter = new FilterRVAdapter(filters, this::selectFilter);
    public ColorListAdapter colorAdapter = new ColorListAdapter();

    public EffectFragment() {
        items.add(new Effect(R.drawable.icon_bianlao, R.string.effect_age, BaseBarGLActivity.AGE_EFFECT_TITLE, "GAN", "bianlao"));
        items.add(new Effect(R.drawable.icon_mofabianshen, R.string.effect_magic, "mofabianshen", "hideboard", "mofabianshen"));
        items.add(new Effect(R.drawable.icon_bianshenzaitaogongzhu, R.string.effect_princess, "bianshenzaitaogongzhu", "msgcap",
                "bianshenzaitaogongzhu"));
        // An unmodifiable view over items: the adapter cannot change the list, but anything later
        // added through items still shows in it.
        adapter.setItems(Collections.unmodifiableList(items));
        // The cast holds because items is a List<Effect>, so every entry the adapter shows is an
        // Effect.
        adapter.listener = (item, position) -> activity().onEffectSelected((Effect) item);
        // The first filter starts marked selected, before any tap.
        filters.get(0).selected = true;
    }

    /** The index of the effect with that title, -1 when there is none. */
    public int indexOf(String title) {
        // A linear scan where the first match wins; for example, indexOf("mofabianshen") returns
        // 1. An unknown or null title gives -1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).title.equals(title)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails if the host is
     * another activity type.
     */
    private BeautyAndStickerActivity activity() {
        return (BeautyAndStickerActivity) requireActivity();
    }

    /**
     * The identity check leaves exactly the tapped filter selected and clears all the others, then
     * the activity applies it.
     */
    private void selectFilter(FilterItem item, int position) {
        for (FilterItem each : filters) {
            each.selected = each == item;
        }
        activity().onFilterSelected(item, position);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View board = inflater.inflate(R.layout.fragment_board, container, false);
        // With attach set to true, inflate returns the content frame rather than the new layout,
        // so the lookups below search inside that frame.
        View content = inflater.inflate(R.layout.fragment_effect, board.findViewById(R.id.fl_board_content), true);
        ViewPager pager = content.findViewById(R.id.vp_board_content);
        // Both pages share this fragment's adapters. The titles line up with the pages by
        // position: tab 0 holds the effects and tab 1 the filters.
        pager.setAdapter(new FragmentVPAdapter(getChildFragmentManager(),
                Arrays.asList(new ItemViewPage(adapter), new ItemViewPage(filterAdapter)),
                Arrays.asList(getString(R.string.tab_sticker1), getString(R.string.tab_filter))));
        ((TabLayout) board.findViewById(R.id.tl_board_head)).setupWithViewPager(pager);

        // The swatch list is rebuilt each time the view is created, so recreating the view does
        // not duplicate colours.
        colorAdapter.colors = new ArrayList<>();
        for (int color : new int[]{R.color.white, R.color.brand_color, R.color.color_8F57F4, R.color.color_333333}) {
            colorAdapter.colors.add(new ColorItem(ContextCompat.getColor(inflater.getContext(), color)));
        }
        RecyclerView colors = content.findViewById(R.id.recycler_colors);
        colors.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
        colors.setAdapter(colorAdapter);

        SwitchCompat beauty = content.findViewById(R.id.sw_beauty);
        SeekBar level = content.findViewById(R.id.sb_beauty);
        // The level bar stays disabled until the beauty switch is turned on.
        level.setEnabled(false);
        beauty.setOnCheckedChangeListener((button, on) -> {
            level.setEnabled(on);
            // The progress is scaled by 100: for example, progress 60 sends 0.6. Turning the
            // switch off sends 0.
            activity().setBeauty(on ? level.getProgress() / 100f : 0f);
        });
        level.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Moving the bar while the switch is off sends nothing; its position is applied
                // when the switch is next turned on.
                if (beauty.isChecked()) {
                    activity().setBeauty(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        board.findViewById(R.id.iv_close_board).setOnClickListener(v -> activity().hideBoard(this));
        board.findViewById(R.id.iv_record_board).setOnClickListener(v -> activity().takePicture());
        return board;
    }

    /** One effect: its title and tag, which the screen acts on, and its material (none for the first). */
    public static class Effect extends EffectItem {
        public String title;
        public String tag;
        public String material;

        /**
         * The "none" entry: the clear icon, an empty title and tag, and no material.
         */
        public Effect() {
            this(R.drawable.clear, R.string.effect_none, "", "", null);
        }

        public Effect(int iconRes, int nameRes, String title, String tag, String material) {
            super(iconRes, nameRes);
            this.title = title;
            this.tag = tag;
            this.material = material;
        }
    }

    /** The effects list: a tap, or a selection by index, applies the effect. */
    public static final class EffectAdapter extends EffectSelectRVAdapter {
        /** Selects the effect at index; from is where the selection came from (0: the screen). */
        public void select(EffectItem item, int from, int index) {
            // Marks the item selected in the list, then sends it to the same listener a tap uses,
            // which passes it to the activity.
            selectItem(item, index);
            listener.onItemClick(item, index);
        }
    }

    /** A page of the board: one list (fragment_item_view_page). */
    public static class ItemViewPage extends Fragment {
        /**
         * The list adapter handed over by the board; only the one-argument constructor sets it.
         */
        private RecyclerView.Adapter<?> adapter;

        /**
         * Fragments need a public no-argument constructor so the framework can recreate them.
         */
        public ItemViewPage() {
        }

        public ItemViewPage(RecyclerView.Adapter<?> adapter) {
            this.adapter = adapter;
        }

        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View page = inflater.inflate(R.layout.fragment_item_view_page, container, false);
            RecyclerView list = page.findViewById(R.id.rv_item_view_page);
            list.setLayoutManager(new LinearLayoutManager(inflater.getContext(), LinearLayoutManager.HORIZONTAL, false));
            list.setAdapter(adapter);
            return page;
        }
    }
}
