package app.face.model;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.mlkit_vision_face.dd_2;

import java.util.List;

/**
 * A contour of a face, made of its type and its points.
 */
public final class FaceContour {

    /**
     * The list is stored as passed, not copied, so later changes the caller makes to it also show
     * here and in toString.
     */
    public final List points;
    public final int type;

    /**
     * Creates a {@link FaceContour} with the given type and points.
     *
     * @param type   an indicator of which contour this represents.
     * @param points the points of the contour.
     */
    public FaceContour(
            int type,
            @NonNull List points) {
        this.type = type;
        this.points = points;
    }

    @NonNull
    @Override
    public final String toString() {
        dd_2 builder = com.google.android.gms.internal.mlkit_vision_face.b_2.b("FaceContour");
        builder.b("type", type);
        // Points are turned into an array at the moment toString runs.
        builder.c("points", points.toArray());
        return builder.toString();
    }
}
