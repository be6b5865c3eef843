/*
 * Maps each animation resource name to the int identifier that the resource system loads it by.
 */
package com.qb.camera;

public final class R$anim {
    public static final int anim_dialog_bottom_zoom_in = 2130771980;
    public static final int anim_dialog_bottom_zoom_out = 2130771981;
    public static final int board_enter = 2130771982;
    public static final int board_exit = 2130771983;
    public static final int dialog_bottom_in_anim = 2130772000;
    public static final int dialog_bottom_out_anim = 2130772001;

    /**
     * The constructor is private, so the class cannot be instantiated; only its static constants
     * are used.
     */
    private R$anim() {
    }
}
