// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection, not on Maven Central). The detector
// finds faces with the platform's android.media.FaceDetector, so it needs no optional Play-services module:
// it asks for no optional features, and ModuleInstallClient.areModulesAvailable answers available at once.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.PointF
import android.graphics.Rect
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.OptionalModuleApi
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import java.io.Closeable
import java.util.concurrent.Executors

object FaceDetection {
    @JvmStatic
    fun getClient(options: FaceDetectorOptions): FaceDetector = FaceDetector(options)
}

/** A face found in a picture, with its bounds in the picture's pixels. */
class Face internal constructor(val boundingBox: Rect)

class FaceDetector internal constructor(val options: FaceDetectorOptions) : OptionalModuleApi, Closeable {
    private val executor = Executors.newSingleThreadExecutor()

    override fun getOptionalFeatures(): Array<Feature> = emptyArray()

    /** Detects on a worker thread; the task fails if the platform detector cannot run. */
    fun process(image: InputImage): Task<List<Face>> = Tasks.call(executor) { detect(image.bitmap) }

    private fun detect(source: Bitmap): List<Face> {
        // The platform detector takes RGB_565 pictures of even width.
        val width = source.width and 1.inv()
        val picture = Bitmap.createBitmap(source, 0, 0, width, source.height).copy(Bitmap.Config.RGB_565, false)
        val found = arrayOfNulls<android.media.FaceDetector.Face>(MAX_FACES)
        val count = android.media.FaceDetector(width, picture.height, MAX_FACES).findFaces(picture, found)
        return found.take(count).filterNotNull().map { face ->
            val mid = PointF()
            face.getMidPoint(mid)
            val eyes = face.eyesDistance()
            Rect((mid.x - eyes).toInt(), (mid.y - eyes).toInt(), (mid.x + eyes).toInt(), (mid.y + 2 * eyes).toInt())
                .let { Face(it) }
        }
    }

    override fun close() {
        executor.shutdown()
    }

    private companion object {
        const val MAX_FACES = 10
    }
}
