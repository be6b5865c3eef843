// Stand-in for ImmersionBar's request manager under the obfuscated name p_2 (the one instance is p_2.a_2.a):
// a is the tag prefix, and b(fragmentManager, tag, destroy) finds or adds the holder fragment of that tag,
// whose field a keeps the dialog's delegate (j_2) for as long as the fragment lives; destroy removes it.
package com.gyf.immersionbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class p_2 {
    public final String a = ImmersionBar.class.getName() + ".";

    private p_2() {
    }

    public static final class a_2 {
        public static final p_2 a = new p_2();

        private a_2() {
        }
    }

    public static final class HolderFragment extends Fragment {
        public j_2 a;
    }

    public HolderFragment b(FragmentManager fragmentManager, String tag, boolean destroy) {
        Fragment found = fragmentManager.findFragmentByTag(tag);
        HolderFragment holder = found instanceof HolderFragment ? (HolderFragment) found : null;
        if (destroy) {
            if (holder != null) {
                fragmentManager.beginTransaction().remove(holder).commitNowAllowingStateLoss();
            }
            return null;
        }
        if (holder == null) {
            holder = new HolderFragment();
            fragmentManager.beginTransaction().add(holder, tag).commitNowAllowingStateLoss();
        }
        return holder;
    }
}
