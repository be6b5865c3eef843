/*
 * Holds the int identifiers of dimension resources. Code turns one into pixels through Resources
 * methods such as getDimensionPixelSize, so the number here is never a size.
 */
package com.qb.camera;

public final class R$dimen {
    public static final int button_size = 2131099733;
    public static final int colorlistview_margin_bottom = 2131099738;
    /**
     * height_board_bottom and height_board_total are independent entries. Any relation between the
     * two sizes lives in the resource values, not in these identifiers.
     */
    public static final int height_board_bottom = 2131100210;
    public static final int height_board_total = 2131100211;
    public static final int height_progress_bar = 2131100212;
    public static final int item_distance = 2131100220;
    public static final int item_select_text_padding_top = 2131100221;
    public static final int item_text_padding_top = 2131100222;
    public static final int logo_size = 2131100226;
    public static final int popwindow_margin = 2131100635;
    public static final int rv_margin_horizontal = 2131100643;
    public static final int select_line_width = 2131100644;
    public static final int select_padding = 2131100645;
    public static final int select_radius = 2131100646;
    public static final int text_title_size = 2131100704;
    public static final int upload_select_distance = 2131100713;
    public static final int upload_select_margin = 2131100714;

    private R$dimen() {
    }
}
