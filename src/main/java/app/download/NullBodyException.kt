/*
 * Reported by FileDownloader when a successful response has no body.
 */
package app.download

import java.io.IOException

class NullBodyException(msg: String) : IOException(msg)
