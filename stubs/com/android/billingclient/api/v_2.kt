// Stand-in for the app's MMKV holder that R8 moved into the billing package as v_2 (also imported as v):
// d is the store, s = encode, r = decodeInt, u() clears the stored login, a_5.f (also v.a.f) closes the
// app's activities. The app's start (com.qb.camera.App.onCreate) must call v_2.init(context) once. An instance is
// MultiFormatWriter's Aztec writer, handing on to ZXing's.
package com.android.billingclient.api

import android.content.Context
import barcode.encode.BarcodeWriter
import barcode.encode.ZxingHints
import com.google.zxing.BarcodeFormat
import com.google.zxing.aztec.AztecWriter
import com.google.zxing.common.BitMatrix
import com.tencent.mmkv.MMKV
import manager.ActivityStackHolder

typealias v = v_2

class v_2 : BarcodeWriter {

    override fun encode(contents: String, format: BarcodeFormat, hints: MutableMap<Any?, Any?>?): BitMatrix =
        AztecWriter().encode(contents, format, 0, 0, ZxingHints.of(hints))

    /**
     * Finishes every activity on the app's activity stack (BaseActivity keeps it in manager.ActivityStackHolder).
     * The flag is true when called from the crash handler and false from MainActivity's back press; what the
     * original did differently with it cannot be read from the callers, so both finish the same way.
     */
    object a_5 {
        @JvmStatic
        fun f(crashed: Boolean) {
            val activities = synchronized(ActivityStackHolder.lock) {
                val list = ActivityStackHolder.activityStack?.toList().orEmpty()
                ActivityStackHolder.activityStack?.clear()
                list
            }
            for (activity in activities) {
                if (!activity.isFinishing) {
                    activity.finish()
                }
            }
        }
    }

    companion object {
        @JvmField
        var d: MMKV? = null

        /** Same object as a_5, under the name MainActivity reaches through v. */
        @JvmField
        val a = a_5

        @JvmStatic
        fun init(context: Context) {
            MMKV.initialize(context)
            d = MMKV.defaultMMKV()
        }

        @JvmStatic
        fun s(key: String, value: String) {
            d?.encode(key, value)
        }

        @JvmStatic
        fun s(key: String, value: Long) {
            d?.encode(key, value)
        }

        @JvmStatic
        fun s(key: String, value: Boolean) {
            d?.encode(key, value)
        }

        @JvmStatic
        fun s(key: String, value: Int) {
            d?.encode(key, value)
        }

        @JvmStatic
        fun r(key: String): Int = d?.decodeInt(key, 0) ?: 0

        /** Clears the stored login ("LOGIN_BEAN"). */
        @JvmStatic
        fun u() {
            d?.removeValueForKey("LOGIN_BEAN")
        }
    }
}
