// Stand-in for an R8 lambda class the camerax fork's package holds: h_2(activity, kind) is a back button's
// click listener that hands on to the activity's back handling (kind 2 is the only one the app uses).
package com.luck.lib.camerax;

import android.app.Activity;
import android.view.View;

public final class h_2 implements View.OnClickListener {
    private final Activity activity;

    public h_2(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
