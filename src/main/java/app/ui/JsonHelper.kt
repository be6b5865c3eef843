/*
 * Converts objects to and from JSON with Gson, writing null fields and using the "yyyy-MM-dd
 * HH:mm:ss" date format.
 */
package app.ui

import com.google.gson.GsonBuilder

object JsonHelper {

    private val gson = GsonBuilder().apply {
        setDateFormat("yyyy-MM-dd HH:mm:ss")
        serializeNulls()
    }.create()

    private val dateGson = GsonBuilder().apply {
        setDateFormat("yyyy-MM-dd HH:mm:ss")
        serializeNulls()
    }.create()

    /**
     * Uses the runtime class, so a subclass's own fields are written too.
     */
    fun toJson(any: Any): String = gson.toJson(any, any::class.java)

    fun <T> fromJson(json: String, clazz: Class<T>): T = dateGson.fromJson(json, clazz)
}
