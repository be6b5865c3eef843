package app.ui

object JsonHelper {

    /**
     * Both instances get identical settings; toJson always uses this one and fromJson always uses
     * dateGson.
     */
    private val gson = y6.k_2().apply {
        h = "yyyy-MM-dd HH:mm:ss"
        g = true
    }.a()

    private val dateGson = y6.k_2().apply {
        h = "yyyy-MM-dd HH:mm:ss"
        g = true
    }.a()

    fun toJson(any: Any) = gson.g(any, any::class.java)

    fun <T> fromJson(json: String, clazz: Class<T>) = dateGson.b(json, clazz)
}
