// Stand-in for an R8 lambda class the camerax fork's package holds: BackClickListener(activity, kind) is a back
// button's click listener that hands on to the activity's back handling (kind 2 is the only one the app uses).
package com.luck.lib.camerax;

import android.app.Activity;
import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    private final Activity activity;

    public BackClickListener(Activity activity, int kind) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
