/*
 * Identifiers of mipmap resources; the resource system chooses among any density variants when one
 * is loaded.
 */
package com.qb.camera;

public final class R$mipmap {
    public static final int ic_launcher = 2131492864;
    public static final int ic_launcher_background = 2131492865;
    public static final int ic_launcher_foreground = 2131492866;
    public static final int ic_launcher_round = 2131492867;

    private R$mipmap() {
    }
}
