// Stand-in for ImmersionBar under the obfuscated name h_2 that the screens use; every member hands on to
// the real com.gyf.immersionbar.ImmersionBar (3.2.2, in pom.xml). Mapping, read from the arguments and the
// screens: r = with(activity), c = statusBarColor(res), o = barColor(res), k = navigationBarColor(res),
// p = statusBarDarkFont, b = transparentStatusBar, f = fitsSystemWindows (the screens that lay out under the
// status bar pass false, the ones with a toolbar true), h = hideBar (the int is BarHide's ordinal + 1),
// i = init, l = the bar parameters (see l_2).
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;

public final class h_2 {
    public final ImmersionBar bar;
    public final l_2 l;

    h_2(ImmersionBar bar) {
        this.bar = bar;
        this.l = new l_2(bar.getBarParams());
    }

    public static h_2 r(Activity activity) {
        return new h_2(ImmersionBar.with(activity));
    }

    static h_2 with(Activity activity, Dialog dialog) {
        // the dialog's bar itself, as ImmersionBar's own per-dialog delegate makes it: with(activity, dialog) would
        // look up its holder fragment under the tag that p_2's holder already has
        return new h_2(new ImmersionBar(activity, dialog));
    }

    public h_2 c(int statusBarColorRes) {
        bar.statusBarColor(statusBarColorRes);
        return this;
    }

    public h_2 o(int barColorRes) {
        bar.barColor(barColorRes);
        return this;
    }

    public h_2 k(int navigationBarColorRes) {
        bar.navigationBarColor(navigationBarColorRes);
        return this;
    }

    public h_2 p(boolean darkFont) {
        bar.statusBarDarkFont(darkFont);
        return this;
    }

    public h_2 b() {
        bar.removeSupportAllView();
        return this;
    }

    public h_2 f(boolean fits) {
        bar.fitsSystemWindows(fits);
        return this;
    }

    public h_2 h(int barHide) {
        bar.hideBar(BarHide.values()[barHide - 1]);
        return this;
    }

    public void i() {
        bar.init();
    }
}
