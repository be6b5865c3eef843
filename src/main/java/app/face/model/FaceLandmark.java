package app.face.model;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_face.dd_2;

/**
 * A landmark of a face: its type and its position.
 */
public final class FaceLandmark {

    public final int type;

    /**
     * PointF is mutable and is kept by reference, so changing the caller's point after
     * construction also moves this landmark.
     */
    public final PointF position;

    /**
     * Creates a {@link FaceLandmark} with the given type and position.
     *
     * @param type     the type of the landmark
     * @param position a 2D point in the coordinate system of the image in which the face
     *                 was detected.
     */
    public FaceLandmark(
            int type,
            @NonNull PointF position) {
        this.type = type;
        // The position must use the coordinates of the image the face was detected in.
        this.position = position;
    }

    @NonNull
    @Override
    public final String toString() {
        dd_2 builder = com.google.android.gms.internal.mlkit_vision_face.b_2.b("FaceLandmark");
        builder.b("type", type);
        builder.c("position", position);
        return builder.toString();
    }
}
