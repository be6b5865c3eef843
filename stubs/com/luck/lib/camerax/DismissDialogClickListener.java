// Stand-in for an R8 lambda class the camerax fork's package holds: DismissDialogClickListener(dialog, kind) is
// a click listener that dismisses the dialog (kind 3 is the only one the app uses).
package com.luck.lib.camerax;

import android.app.Dialog;
import android.view.View;

public final class DismissDialogClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public DismissDialogClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
