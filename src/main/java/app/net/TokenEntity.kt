package app.net

/** The server token a device login hands out. */
data class TokenEntity(val token: String?)
