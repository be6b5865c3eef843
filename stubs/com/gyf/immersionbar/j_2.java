// Stand-in for ImmersionBar's per-dialog delegate under the obfuscated name j_2: j_2(activity, dialog) holds
// in a the bar of that dialog, made as ImmersionBar's own ImmersionDelegate(activity, dialog) makes it (the
// ImmersionBar(activity, dialog) constructor is package-private). ImmersionBar.with(activity, dialog) would
// look up its holder fragment under the tag that p_2's holder already has.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;

public final class j_2 {
    public final ImmersionBar a;

    public j_2(Activity activity, Dialog dialog) {
        a = new ImmersionBar(activity, dialog);
    }
}
