// Stand-in for ML Kit's FaceDetectorOptions (com.google.mlkit:face-detection, not on Maven Central).
package com.google.mlkit.vision.face

/**
 * The stub's FaceDetector stores these modes but its detection never reads them, unlike ML Kit,
 * where they set speed, landmarks and classification.
 */
class FaceDetectorOptions private constructor(
    val performanceMode: Int,
    val landmarkMode: Int,
    val classificationMode: Int
) {
    class Builder {
        private var performanceMode = 1
        private var landmarkMode = 1
        private var classificationMode = 1

        fun setPerformanceMode(mode: Int) = apply { performanceMode = mode }

        fun setLandmarkMode(mode: Int) = apply { landmarkMode = mode }

        fun setClassificationMode(mode: Int) = apply { classificationMode = mode }

        fun build() = FaceDetectorOptions(performanceMode, landmarkMode, classificationMode)
    }
}
