package app.net.result

/** What a request's observer hands on: the result, a failure, then the end of the request. */
interface ResultCallback<T> {
    fun onSuccess(value: T?)

    fun onError()

    fun onComplete()
}
