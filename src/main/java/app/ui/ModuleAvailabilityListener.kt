package app.ui

import android.graphics.BitmapFactory
import com.google.android.gms.common.moduleinstall.ModuleAvailabilityResponse
import com.google.android.gms.tasks.OnSuccessListener
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetector

/**
 * Once the detector is known to be usable, looks for faces in the picture at imgPath: onFace gets the
 * path when one is found; onNoFace runs when none is found or the picture cannot be read; onUnavailable
 * runs when face detection is not available on the device or fails to run.
 */
class ModuleAvailabilityListener(
    private val detector: FaceDetector,
    private val imgPath: String,
    private val onFace: (String) -> Unit,
    private val onNoFace: () -> Unit,
    private val onUnavailable: () -> Unit
) : OnSuccessListener<ModuleAvailabilityResponse> {

    override fun onSuccess(response: ModuleAvailabilityResponse) {
        if (!response.areModulesAvailable()) {
            onUnavailable()
            return
        }
        val bitmap = BitmapFactory.decodeFile(imgPath)
        if (bitmap == null) {
            onNoFace()
            return
        }
        detector.process(InputImage.fromBitmap(bitmap, 0))
            .addOnSuccessListener { faces -> if (faces.isEmpty()) onNoFace() else onFace(imgPath) }
            .addOnFailureListener { onUnavailable() }
    }
}
