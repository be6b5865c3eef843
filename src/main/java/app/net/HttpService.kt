/*
 * Keeps one Retrofit proxy of ApiService behind a holder object and exposes it through several
 * accessor names, plus Observable extensions that pick threads for requests. Holder.instance
 * builds HttpService on first use, which builds the OkHttp client with a header interceptor and
 * then the proxy; the companion and HttpServiceHolder only forward to Holder.
 */
package app.net

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import user.UserHolder
import java.util.concurrent.TimeUnit

/**
 * The one client of the app's server. Its address is the setting [BASE_URL_PROPERTY] (a system
 * property), read when the service is first used; each request carries the server token.
 */
class HttpService private constructor() {
    /**
     * The interceptor reads UserHolder.token on each request, not at build time, so a token stored
     * later is still sent; Retrofit rejects a base URL that does not end in a slash.
     */
    private val service: ApiService = Retrofit.Builder()
        .baseUrl(System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL)!!)
        .client(
            OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    chain.proceed(chain.request().newBuilder().header("token", UserHolder.token).build())
                }
                .build()
        )
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiService::class.java)

    /**
     * api, getApi, getApiService and get return the same proxy.
     */
    fun api(): ApiService = service

    fun getApi(): ApiService = service

    fun getApiService(): ApiService = service

    fun get(): ApiService = service

    /**
     * Retrofit's Rx adapter sends nothing until these Observables are subscribed.
     */
    fun getRecentList(params: Params) = service.getRecentList(params)

    fun deleteRecent(params: Params) = service.deleteRecent(params)

    fun uploadImage(part: MultipartBody.Part) = service.uploadImage(part)

    fun download(url: String) = service.download(url)

    object Holder {
        // Built once, when Holder is first touched.
        val instance = HttpService()

        val api: ApiService
            get() = instance.api()
    }

    object HttpServiceHolder {
        val instance: HttpService
            get() = Holder.instance
    }

    companion object {
        const val BASE_URL_PROPERTY = "wecam.api.url"
        const val DEFAULT_BASE_URL = "https://api.photo-app.example/"

        /**
         * Forwards to Holder.instance, so every path shares one HttpService.
         */
        val instance: HttpService
            get() = Holder.instance

        fun instance(): HttpService = Holder.instance
    }
}

/** Runs the request on the IO threads and delivers its result on the main thread. */
fun <T> Observable<T>.applySchedulers(): Observable<T> =
    subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

/**
 * Same as applySchedulers.
 */
fun <T> Observable<T>.schedule(): Observable<T> = applySchedulers()

fun <T> Observable<T>.compose(): Observable<T> = applySchedulers()
