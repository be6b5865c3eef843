// Stand-in for kotlin-reflect's Name under its obfuscated name ke.f_2: b tells a special name (like <init>),
// f() gives the name as written, h(name) makes an identifier name, i(name) tells whether name can be one.
package ke

class f_2 private constructor(private val name: String, @JvmField val b: Boolean) {
    fun f(): String = name

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun h(name: String): f_2 = f_2(name, false)

        /** An identifier is not empty, is not special, and has no '.', '/' or '\'. */
        @JvmStatic
        fun i(name: String): Boolean =
            name.isNotEmpty() && !name.startsWith('<') && name.none { it == '.' || it == '/' || it == '\\' }
    }
}
