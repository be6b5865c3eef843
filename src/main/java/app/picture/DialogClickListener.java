/*
 * One click handler whose kind chooses its job. For kind 0, target is the result activity and
 * payload is a bitmap, and the bitmap opens full width in a dialog. For every other kind, target
 * is a dialog and payload is an optional dialog click listener: the dialog is dismissed and the
 * click is forwarded. The casts in each branch depend on the constructor receiving the matching
 * objects for that kind.
 */
package app.picture;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;

import com.gdic.wecam.android.R;
import com.luck.lib.camerax.DismissDialogClickListener;
import com.qb.camera.databinding.ActivitySavePictureResultBinding;
import com.qb.camera.module.camera.ui.SavePictureResultActivity;

import app.media.MediaHelper;

public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    @Override
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                // Shows the result picture full screen in a dialog.
                SavePictureResultActivity activity = (SavePictureResultActivity)this.target;
                Bitmap resource = (Bitmap)this.payload;
                Context context = ((ActivitySavePictureResultBinding) activity.getBinding()).imgResultPict.getContext();
                View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_preview_phone, null);

                try {
                    Dialog dialog = (new AlertDialog.Builder(context, R.style.DialogTheme)).setView(dialogView).create();
                    ImageView imageView = dialogView.findViewById(R.id.img);
                    imageView.getLayoutParams().width = MediaHelper.getScreenWidth();
                    // The height keeps the bitmap's aspect ratio using integer math: a 1080-wide
                    // screen and a 3000 by 4000 bitmap give 1080 * 4000 / 3000 = 1440.
                    imageView.getLayoutParams().height = MediaHelper.getScreenWidth() * resource.getHeight() / resource.getWidth();
                    imageView.setImageBitmap(resource);
                    // A tap on the image goes to a DismissDialogClickListener built from this
                    // dialog.
                    imageView.setOnClickListener(new DismissDialogClickListener(dialog, 3));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(true);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        // FLAG_NOT_FOCUSABLE is set before show and cleared only after the system UI
                        // visibility is applied; keep that order.
                        window.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                    }

                    // The window is given the same size as the image so the dialog fits the
                    // picture, and the dim amount darkens what lies behind it.
                    Window dialogWindow = dialog.getWindow();
                    WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
                    attributes.width = MediaHelper.getScreenWidth();
                    attributes.height = MediaHelper.getScreenWidth() * resource.getHeight() / resource.getWidth();
                    attributes.gravity = Gravity.CENTER;
                    dialogWindow.setAttributes(attributes);
                    dialogWindow.setDimAmount(0.8F);
                    dialog.show();
                    dialog.getWindow().getDecorView().setSystemUiVisibility(5894);
                    dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            default: {
                Dialog dialog = (Dialog)this.target;
                DialogInterface.OnClickListener listener = (DialogInterface.OnClickListener)this.payload;
                dialog.dismiss();
                // The click is forwarded only after the dialog is dismissed, and always with 0 as
                // the which argument.
                if (listener != null) {
                    listener.onClick(dialog, 0);
                }

                return;
            }
        }
    }

    public DialogClickListener(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }
}
