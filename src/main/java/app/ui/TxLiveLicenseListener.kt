/*
 * Logs, at error level, the result code and reason each time the live SDK reports its licence
 * load.
 */
package app.ui

import com.tencent.rtmp.TXLiveBaseListener

class TxLiveLicenseListener : TXLiveBaseListener() {
    override fun onLicenceLoaded(result: Int, reason: String) {
        DevLog.error("onLicenceLoaded: result:$result, reason:$reason")
    }

}
