// Stand-in for ImmersionBar's BarParams under the obfuscated name l_2, reached as h_2.l. Its field e is set
// together with hideBar(navigation bar) for dialogs; it is taken to be fullScreen (draw under the
// navigation bar) and written through to the real BarParams.
package com.gyf.immersionbar;

public final class l_2 {
    private final BarParams params;

    l_2(BarParams params) {
        this.params = params;
    }

    public boolean getE() {
        return params.fullScreen;
    }

    public void setE(boolean fullScreen) {
        params.fullScreen = fullScreen;
    }
}
