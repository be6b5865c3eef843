/*
 * Runtime exception that carries both a message and its underlying cause.
 */
package app.coroutines

public class CoroutinesInternalException(message: String, cause: Throwable)
    : RuntimeException(message, cause)
