// Stand-in for kotlin-reflect's Name: isSpecial tells a special name (like <init>), asString() gives the name
// as written, identifier(name) makes an identifier name, isValidIdentifier(name) tells whether name can be one.
package ke

class Name private constructor(private val name: String, @JvmField val isSpecial: Boolean) {
    fun asString(): String = name

    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun identifier(name: String): Name = Name(name, false)

        /** An identifier is not empty, is not special, and has no '.', '/' or '\'. */
        @JvmStatic
        fun isValidIdentifier(name: String): Boolean =
            name.isNotEmpty() && !name.startsWith('<') && name.none { it == '.' || it == '/' || it == '\\' }
    }
}
