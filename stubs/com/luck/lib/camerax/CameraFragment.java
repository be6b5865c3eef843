// Stand-in for the camerax fork's camera screen (the camera is a device): a plain screen showing the scene
// the host gives (SimpleCameraX.SCENE_PROPERTY) with a shutter. The shutter writes the scene as the picture
// into the output folder, then, with the face check on, asks the check listener: a face opens the have-face
// screen (imgUrl) with CustomCameraConfig.faceHeadListener set, whose confirm (at once, with no such screen)
// calls the confirm listener and then the upload listener where set; no face says so and waits for another
// shot; detection unavailable tells the detect listener and goes on without the check. The picture ends as a
// camera result (MediaStore.EXTRA_OUTPUT) to the fragment that asked; back ends the request cancelled.
package com.luck.lib.camerax;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.luck.lib.camerax.listener.OnCheckFaceResultListener;
import com.luck.lib.camerax.listener.OnFaceHeadListener;
import com.luck.lib.camerax.listener.OnFaceUploadResultListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class CameraFragment extends Fragment {
    SimpleCameraX camera;
    public TextView hint;
    public Button shutter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.BLACK);
        root.setClickable(true);
        ImageView preview = new ImageView(inflater.getContext());
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(preview, new FrameLayout.LayoutParams(-1, -1));
        hint = new TextView(inflater.getContext());
        hint.setTextColor(Color.WHITE);
        hint.setBackgroundColor(0x99000000);
        hint.setPadding(24, 16, 24, 16);
        hint.setVisibility(View.GONE);
        root.addView(hint, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        shutter = new Button(inflater.getContext());
        shutter.setText("Take photo");
        shutter.setOnClickListener(v -> shoot());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        params.bottomMargin = 96;
        root.addView(shutter, params);
        camera.imageEngine.loadImage(inflater.getContext(), SimpleCameraX.scene().getAbsolutePath(), preview);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finish(Activity.RESULT_CANCELED, null);
            }
        });
        return root;
    }

    private void shoot() {
        File scene = SimpleCameraX.scene();
        File picture = new File(camera.outputPathDir, "IMG_" + System.currentTimeMillis() + extension(scene));
        try {
            Files.copy(scene.toPath(), picture.toPath());
        } catch (IOException e) {
            say("The picture could not be saved");
            return;
        }
        hint.setVisibility(View.GONE);
        if (!camera.checkFace) {
            done(picture);
            return;
        }
        camera.checkFaceListener.onCheck(picture.getAbsolutePath(), new OnCheckFaceResultListener() {
            @Override
            public void onHaveFace(String path) {
                haveFace(picture);
            }

            @Override
            public void onNoFace() {
                picture.delete();
                say("No face found, please take another photo");
            }

            @Override
            public void onDetectFaceUnavailable() {
                if (camera.detectFaceListener != null) {
                    camera.detectFaceListener.onDetectUnavailable();
                }
                haveFace(picture);
            }
        });
    }

    private void haveFace(File picture) {
        if (camera.cameraOnHaveFaceClass == null) {
            confirmed(picture);
            return;
        }
        CustomCameraConfig.faceHeadListener = new OnFaceHeadListener() {
            @Override
            public void onReset() {
                CustomCameraConfig.faceHeadListener = null;
                picture.delete();
            }

            @Override
            public void onConfirm() {
                CustomCameraConfig.faceHeadListener = null;
                confirmed(picture);
            }
        };
        startActivity(new Intent(requireContext(), camera.cameraOnHaveFaceClass).putExtra("imgUrl", picture.getAbsolutePath()));
    }

    private void confirmed(File picture) {
        if (camera.faceHeadConfirmListener != null) {
            camera.faceHeadConfirmListener.onConfirm();
        }
        if (camera.faceUploadListener == null) {
            done(picture);
            return;
        }
        camera.faceUploadListener.onUpload(picture.getAbsolutePath(), new OnFaceUploadResultListener() {
            @Override
            public void onSuccess(String path) {
                done(picture);
            }

            @Override
            public void onError() {
                say("The photo could not be uploaded, please try again");
            }
        });
    }

    private void done(File picture) {
        finish(Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(picture)));
    }

    private void finish(int resultCode, Intent data) {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        camera.requester.onActivityResult(camera.requestCode, resultCode, data);
    }

    private void say(String text) {
        hint.setText(text);
        hint.setVisibility(View.VISIBLE);
    }

    private static String extension(File file) {
        String name = file.getName();
        return name.lastIndexOf('.') > 0 ? name.substring(name.lastIndexOf('.')) : ".jpg";
    }
}
