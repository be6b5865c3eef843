/*
 * Lists the int identifiers of colour resources. Each value is a handle for the resource system,
 * not a packed colour: 2131034145 for black is not itself a colour. Turn it into a colour first,
 * for example with Context.getColor, before any call that expects a colour integer.
 */
package com.qb.camera;

public final class R$color {
    public static final int black = 2131034145;
    public static final int black_trans_15 = 2131034146;
    public static final int brand_color = 2131034147;
    public static final int colorGrey = 2131034166;
    public static final int colorWhite = 2131034169;
    /**
     * The hex digits and suffixes in names such as color_000000_40 and color_black_40 (2131034170
     * and 2131034184) are part of the name only. The colour actually used is whatever the resource
     * value defines.
     */
    public static final int color_000000_40 = 2131034170;
    public static final int color_000000_50 = 2131034171;
    public static final int color_000000_85 = 2131034172;
    public static final int color_017aff = 2131034173;
    public static final int color_222222 = 2131034174;
    public static final int color_333333 = 2131034175;
    public static final int color_51a2ff = 2131034176;
    public static final int color_666666 = 2131034177;
    public static final int color_6871FF = 2131034178;
    public static final int color_8F57F4 = 2131034179;
    public static final int color_999999 = 2131034180;
    /**
     * The values rise in the same order as the names, sorted by character code, where uppercase
     * sorts before lowercase. For example, color_F3F3F3 (2131034181) comes directly before
     * color_black_10 (2131034182).
     */
    public static final int color_F3F3F3 = 2131034181;
    public static final int color_black_10 = 2131034182;
    public static final int color_black_30 = 2131034183;
    public static final int color_black_40 = 2131034184;
    public static final int color_black_5 = 2131034185;
    public static final int color_black_50 = 2131034186;
    public static final int color_black_65 = 2131034187;
    public static final int color_black_80 = 2131034188;
    public static final int color_black_85 = 2131034189;
    public static final int color_caeafe = 2131034190;
    public static final int color_f1f1f1 = 2131034191;
    public static final int color_f8f8f8 = 2131034192;
    public static final int color_fafafa = 2131034193;
    public static final int color_fill_3 = 2131034194;
    public static final int color_white_60 = 2131034195;
    public static final int color_white_70 = 2131034196;
    public static final int default_shadow_color = 2131034225;
    public static final int default_shadowback_color = 2131034226;
    public static final int divider_line = 2131034269;
    public static final int private_dialog_end_color = 2131034872;
    public static final int private_dialog_start_color = 2131034873;
    public static final int radio_button_text_selector = 2131034918;
    public static final int transparent = 2131034937;
    /**
     * This unreached_bar_color (2131034938) names a colour resource and is unrelated by number to
     * R$attr.unreached_bar_color (2130904418).
     */
    public static final int unreached_bar_color = 2131034938;
    public static final int white = 2131034939;

    private R$color() {
    }
}
