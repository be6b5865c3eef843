// Stand-in for ImmersionBar's per-dialog delegate, whose real class is package-private:
// DialogBarDelegate(activity, dialog) holds in immersionBar the bar of that dialog, made as ImmersionBar's own
// ImmersionDelegate(activity, dialog) makes it (the ImmersionBar(activity, dialog) constructor is package-private).
// ImmersionBar.with(activity, dialog) would look up its holder fragment under the tag that DialogBarRetriever's
// holder already has.
package com.gyf.immersionbar;

import android.app.Activity;
import android.app.Dialog;

public final class DialogBarDelegate {
    public final ImmersionBar immersionBar;

    public DialogBarDelegate(Activity activity, Dialog dialog) {
        immersionBar = new ImmersionBar(activity, dialog);
    }
}
