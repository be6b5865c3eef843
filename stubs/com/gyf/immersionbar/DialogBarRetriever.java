// Stand-in for ImmersionBar's request manager, whose real class is package-private (the one instance is
// DialogBarRetriever.Holder.INSTANCE): tag is the tag prefix, and getSupportFragment(fragmentManager, tag,
// destroy) finds or adds the holder fragment of that tag, whose field delegate keeps the dialog's
// DialogBarDelegate for as long as the fragment lives; destroy removes it.
package com.gyf.immersionbar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class DialogBarRetriever {
    public final String tag = ImmersionBar.class.getName() + ".";

    private DialogBarRetriever() {
    }

    public static final class Holder {
        public static final DialogBarRetriever INSTANCE = new DialogBarRetriever();

        private Holder() {
        }
    }

    public static final class HolderFragment extends Fragment {
        public DialogBarDelegate delegate;
    }

    public HolderFragment getSupportFragment(FragmentManager fragmentManager, String tag, boolean destroy) {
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
