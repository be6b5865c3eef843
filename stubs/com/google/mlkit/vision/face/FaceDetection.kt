// Stand-in for ML Kit's face detection (com.google.mlkit:face-detection, not on Maven Central): plain own code,
// not ML Kit's. The detector finds faces from the picture's own pixels: a face is a skin-coloured region
// (YCbCr skin range) of a face's shape with dark marks for the eyes in its upper half, and its bounds are the
// region's box; a plain skin-coloured area, a landscape or a picture without such a region has none. It needs
// no optional Play-services module: it asks for no optional features, and
// ModuleInstallClient.areModulesAvailable answers available at once.
package com.google.mlkit.vision.face

import android.graphics.Bitmap
import android.graphics.Color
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

    /** Detects on a worker thread. */
    fun process(image: InputImage): Task<List<Face>> = Tasks.call(executor) { detect(image.bitmap) }

    private fun detect(source: Bitmap): List<Face> {
        // Sampled on a grid of at most SIDE cells on the long side.
        val step = maxOf(1, maxOf(source.width, source.height) / SIDE)
        val w = source.width / step
        val h = source.height / step
        val luma = IntArray(w * h)
        val skin = BooleanArray(w * h)
        for (i in luma.indices) {
            val p = source.getPixel(i % w * step, i / w * step)
            val r = Color.red(p)
            val g = Color.green(p)
            val b = Color.blue(p)
            luma[i] = (299 * r + 587 * g + 114 * b) / 1000
            val cb = 128 + (-169 * r - 331 * g + 500 * b) / 1000
            val cr = 128 + (500 * r - 419 * g - 81 * b) / 1000
            skin[i] = luma[i] > 40 && cb in 77..127 && cr in 133..173
        }
        val region = IntArray(w * h) { -1 }
        val faces = ArrayList<Face>()
        for (start in skin.indices) {
            if (!skin[start] || region[start] >= 0) continue
            val cells = fill(start, w, h, skin, region)
            if (cells.size * 50 < w * h) continue
            faceBox(cells, w, skin, region, luma)?.let { box ->
                faces.add(Face(Rect(box.left * step, box.top * step, (box.right + 1) * step, (box.bottom + 1) * step)))
            }
        }
        return faces
    }

    /** The skin cells joined to start (4-neighbours), all marked with start as their region. */
    private fun fill(start: Int, w: Int, h: Int, skin: BooleanArray, region: IntArray): List<Int> {
        val cells = ArrayList<Int>()
        val queue = ArrayDeque(listOf(start))
        region[start] = start
        while (queue.isNotEmpty()) {
            val i = queue.removeFirst()
            cells.add(i)
            val x = i % w
            val next = listOfNotNull(if (x > 0) i - 1 else null, if (x < w - 1) i + 1 else null,
                if (i >= w) i - w else null, if (i < w * (h - 1)) i + w else null)
            next.filter { skin[it] && region[it] < 0 }.forEach { region[it] = start; queue.add(it) }
        }
        return cells
    }

    /**
     * The box of a skin region (its first cell names it) that is a face: taller than wide, filling at least
     * half its box, with dark marks (eyes, brows) inside it, left and right of its middle, in the band from a
     * fifth to a half of its height; null for any other region.
     */
    private fun faceBox(cells: List<Int>, w: Int, skin: BooleanArray, region: IntArray, luma: IntArray): Rect? {
        val box = Rect(cells.minOf { it % w }, cells.minOf { it / w }, cells.maxOf { it % w }, cells.maxOf { it / w })
        val bw = box.width() + 1
        val bh = box.height() + 1
        if (bh < bw * 4 / 5 || bh > bw * 5 / 2 || cells.size * 2 < bw * bh) return null
        val skinLuma = cells.sumOf { luma[it] } / cells.size
        var left = 0
        var right = 0
        for (y in box.top + bh / 5..box.top + bh / 2) {
            val row = (box.left..box.right).filter { region[y * w + it] == cells[0] }
            for (x in (row.firstOrNull() ?: continue) + 1 until row.last()) {
                val i = y * w + x
                if (!skin[i] && luma[i] * 10 < skinLuma * 6) if (x < box.centerX()) left++ else right++
            }
        }
        val least = maxOf(1, bw * bh / 400)
        return box.takeIf { left >= least && right >= least }
    }

    override fun close() {
        executor.shutdown()
    }

    private companion object {
        const val SIDE = 160
    }
}
