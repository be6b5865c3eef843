// Stand-in for the Tencent LiteAV SDK's licence listener.
package com.tencent.rtmp;

public abstract class TXLiveBaseListener {
    public void onLicenceLoaded(int result, String reason) {
    }
}
