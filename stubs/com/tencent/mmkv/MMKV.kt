// Stand-in for Tencent MMKV (a native key-value store, not on Maven Central). Values are kept in memory,
// one store per root directory (the app's files dir, as the real one), so a new app data dir starts empty;
// Parcelable values are marshalled through android.os.Parcel as the real store does.
package com.tencent.mmkv

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import java.io.File

class MMKV private constructor() {

    private val values = HashMap<String, Any>()

    fun encode(key: String, value: String?): Boolean = put(key, value)

    fun encode(key: String, value: Int): Boolean = put(key, value)

    fun encode(key: String, value: Long): Boolean = put(key, value)

    fun encode(key: String, value: Boolean): Boolean = put(key, value)

    fun encode(key: String, value: Parcelable?): Boolean {
        if (value == null) {
            return put(key, null)
        }
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, value.describeContents())
            return put(key, parcel.marshall())
        } finally {
            parcel.recycle()
        }
    }

    fun decodeString(key: String, defaultValue: String?): String? = get(key) as? String ?: defaultValue

    fun decodeInt(key: String, defaultValue: Int): Int = get(key) as? Int ?: defaultValue

    fun decodeLong(key: String, defaultValue: Long): Long = get(key) as? Long ?: defaultValue

    fun decodeBool(key: String, defaultValue: Boolean): Boolean = get(key) as? Boolean ?: defaultValue

    fun <T : Parcelable> decodeParcelable(key: String, tClass: Class<T>): T? {
        val bytes = get(key) as? ByteArray ?: return null
        val parcel = Parcel.obtain()
        try {
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            @Suppress("UNCHECKED_CAST")
            val creator = tClass.getField("CREATOR").get(null) as Parcelable.Creator<T>
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    fun removeValueForKey(key: String) {
        synchronized(values) { values.remove(key) }
    }

    private fun put(key: String, value: Any?): Boolean {
        synchronized(values) {
            if (value == null) values.remove(key) else values[key] = value
        }
        return true
    }

    private fun get(key: String): Any? = synchronized(values) { values[key] }

    companion object {
        private val stores = HashMap<String, MMKV>()

        private var rootDir: String? = null

        /** Sets the root directory (files dir + "/mmkv") and returns it. */
        @JvmStatic
        fun initialize(context: Context): String {
            val dir = File(context.filesDir, "mmkv").absolutePath
            synchronized(stores) { rootDir = dir }
            return dir
        }

        /** The default store of the current root directory; throws if initialize was not called. */
        @JvmStatic
        fun defaultMMKV(): MMKV? {
            synchronized(stores) {
                val dir = rootDir ?: throw IllegalStateException("MMKV.initialize was not called")
                return stores.getOrPut(dir) { MMKV() }
            }
        }
    }
}
