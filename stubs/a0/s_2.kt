// Stand-in for kotlin-reflect's ASCII case helpers under their obfuscated name a0.s_2: R(s, i) tells whether
// the character at i is an upper-case letter A-Z, m0(s) lowers the letters A-Z of s and leaves the rest.
package a0

object s_2 {
    @JvmStatic
    fun R(s: String, index: Int): Boolean = s[index] in 'A'..'Z'

    @JvmStatic
    fun m0(s: String): String = String(CharArray(s.length) { if (s[it] in 'A'..'Z') s[it] + 32 else s[it] })
}
