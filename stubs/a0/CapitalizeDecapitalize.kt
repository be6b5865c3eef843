// Stand-in for kotlin-reflect's ASCII case helpers: isUpperCaseCharAt(s, i) tells whether the character at i
// is an upper-case letter A-Z, toLowerCaseAsciiOnly(s) lowers the letters A-Z of s and leaves the rest.
package a0

object CapitalizeDecapitalize {
    @JvmStatic
    fun isUpperCaseCharAt(s: String, index: Int): Boolean = s[index] in 'A'..'Z'

    @JvmStatic
    fun toLowerCaseAsciiOnly(s: String): String =
        String(CharArray(s.length) { if (s[it] in 'A'..'Z') s[it] + 32 else s[it] })
}
