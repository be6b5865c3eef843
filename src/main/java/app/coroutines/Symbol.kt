/*
 * Named marker object, compared by identity, printed in angle brackets.
 */
package app.coroutines

class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
