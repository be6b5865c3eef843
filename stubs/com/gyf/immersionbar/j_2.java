// Stand-in for ImmersionBar's per-dialog delegate under the obfuscated name j_2: j_2(activity, dialog) holds
// in a the bar of that dialog, made as ImmersionBar's own ImmersionDelegate(activity, dialog) makes it.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;

public final class j_2 {
    public final h_2 a;

    public j_2(Activity activity, Dialog dialog) {
        a = h_2.with(activity, dialog);
    }
}
