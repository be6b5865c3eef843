package com.qb.camera.module.base

import app.ui.DevLog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/** The base of the request observers: it logs a failure; subclasses hand results to a callback. */
open class BaseObserver : Observer<Any> {
    override fun onSubscribe(d: Disposable) {}

    override fun onNext(t: Any) {}

    override fun onError(e: Throwable) {
        DevLog.error("request failed: $e")
    }

    override fun onComplete() {}
}
