/*
 * Identifiers of style and theme resources, passed to setTheme or to any API parameter that takes
 * a style resource. Values run from 2131755016 to 2131756153 and rise with the names, where
 * uppercase sorts before lowercase.
 */
package com.qb.camera;

public final class R$style {
    public static final int AppTheme_Dialog = 2131755016;
    public static final int AppTheme_Splash = 2131755017;
    public static final int AppTheme_Starting = 2131755018;
    public static final int BillingProxy = 2131755289;
    public static final int DialogAnimStyle = 2131755293;
    public static final int DialogBottomAnimStyle = 2131755294;
    public static final int DialogTheme = 2131755295;
    public static final int TabLayoutTextSize = 2131755453;
    public static final int Theme_Cameraandroid = 2131755612;
    /**
     * radiobutton (2131756151) and txt_lab (2131756153) sort after every capitalised style name
     * because of their lowercase first letters.
     */
    public static final int radiobutton = 2131756151;
    public static final int txt_lab = 2131756153;

    private R$style() {
    }
}
