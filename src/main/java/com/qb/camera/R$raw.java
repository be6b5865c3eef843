/*
 * Identifiers of raw resources, read as byte streams with Resources.openRawResource or addressed
 * through an android.resource URI.
 */
package com.qb.camera;

public final class R$raw {
    public static final int pro_video = 2131623937;
    public static final int video = 2131623939;
    public static final int video_1 = 2131623940;
    public static final int video_2 = 2131623941;
    public static final int video_3 = 2131623942;
    public static final int video_4 = 2131623943;

    private R$raw() {
    }
}
