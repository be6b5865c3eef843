/*
 * Names five model features as plain constants with no fields or behavior.
 */
package features;

import androidx.annotation.NonNull;

public enum ModelFeature {
    @NonNull
    FACE_DETECTION,


    @NonNull
    SMART_REPLY,


    @NonNull
    TRANSLATE,


    @NonNull
    ENTITY_EXTRACTION,
    @NonNull

    TOXICITY_DETECTION;

    private ModelFeature() {
    }
}
