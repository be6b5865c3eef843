/*
 * Pages a list of fragments with matching titles and keeps in currentFragment the fragment the
 * pager last made primary. fragments and titles are read by the same index, so titles needs an
 * entry for every page.
 */
package com.qb.effect.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentVPAdapter extends FragmentStatePagerAdapter {
    public List<Fragment> fragments;
    public List<String> titles;

    public Fragment currentFragment;

    public FragmentVPAdapter(@NonNull FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        // A null fragment list means no pages.
        if (fragments == null) {
            return 0;
        }
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    // 此处获取当前vp上展示的fragment
    @Override
    public final void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Stored on every primary change, so it follows the page the pager currently treats as
        // shown.
        currentFragment = (Fragment)object;
        super.setPrimaryItem(container, position, object);
    }
}
