package app.net.api

/** The server's reply: code 0 is success, msg tells why not, result carries the data. */
class ApiResponse<T>(
    val code: Int = 0,
    val msg: String? = null,
    val result: T? = null,
)
