package app.net

import app.galberio.entity.CategoryEntity
import app.galberio.entity.DownloadWaterMarkImgEntity
import app.galberio.entity.DownloadWaterMarkVideoEntity
import app.galberio.entity.DownloadWaterMarkVideoIdEntity
import app.galberio.entity.RecentEntity
import app.galberio.entity.RepoSwapFaceImageEntity
import app.galberio.entity.RepoSwapFaceVideoEntity
import app.galberio.entity.ReqSwapFaceEntity
import app.galberio.entity.SwapFaceVideoResultEntity
import app.galberio.entity.SwapMediaEntity
import app.galberio.entity.UploadFaceResultEntity
import app.net.api.ApiResponse
import app.net.api.ApiResult
import app.model.HomeData
import app.model.PurchaseProduct
import bean.MediaItem
import com.qb.camera.module.home.model.bean.UserEntity
import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

typealias Params = Map<String, @JvmSuppressWildcards Any?>

/** The app's server. Every request but device login carries the token (see HttpService). */
interface ApiService {
    /** Signs the device in by its ad id: {adId} → a token. */
    @POST("user/login/device")
    suspend fun deviceLogin(@Body params: Params): ApiResponse<TokenEntity>

    @GET("user/info")
    fun userInfo(): Observable<ApiResponse<UserEntity>>

    /** Signs in with a Google account token: {token} → the user. */
    @POST("user/login/google")
    fun loginByGoogle(@Body params: Params): Observable<ApiResponse<UserEntity>>

    @POST("user/logout")
    fun logout(@Body params: Params): Observable<ApiResponse<Any>>

    @POST("user/delete")
    fun deleteAccount(@Body params: Params): Observable<ApiResponse<Any>>

    /** {contact, content, tag} */
    @POST("feedback")
    fun feedback(@Body params: Params): Observable<ApiResponse<Any>>

    @GET("swap/categories")
    fun getSwapCategories(): Observable<ApiResponse<ArrayList<CategoryEntity>>>

    /** {page, pageSize, categoryId} */
    @POST("swap/templates")
    fun categoryList(@Body params: Params): Observable<ApiResponse<ApiResult<SwapMediaEntity>>>

    /** The user's favourite templates: {page, pageSize} */
    @POST("swap/favorites")
    fun searchList(@Body params: Params): Observable<ApiResponse<ApiResult<SwapMediaEntity>>>

    /** {id} */
    @POST("swap/collect")
    fun collect(@Body params: Params): Observable<ApiResponse<Any>>

    /** {id} */
    @POST("swap/collect/cancel")
    fun cancelCollect(@Body params: Params): Observable<ApiResponse<Any>>

    @POST("swap/image")
    fun swapFaceImage(@Body request: ReqSwapFaceEntity): Observable<ApiResponse<RepoSwapFaceImageEntity>>

    @POST("swap/video")
    fun swapFaceVideo(@Body request: ReqSwapFaceEntity): Observable<ApiResponse<RepoSwapFaceVideoEntity>>

    /** {videoConvertFaceRecordId}; the video url stays empty while the swap runs. */
    @POST("swap/video/result")
    fun videoResult(@Body params: Params): Observable<ApiResponse<SwapFaceVideoResultEntity>>

    /** {page, pageSize} */
    @POST("face/recent")
    fun getRecentList(@Body params: Params): Observable<ApiResponse<ApiResult<RecentEntity>>>

    /** {id} */
    @POST("face/recent/delete")
    fun deleteRecent(@Body params: Params): Observable<ApiResponse<Any>>

    @Multipart
    @POST("face/upload")
    fun uploadImage(@Part part: MultipartBody.Part): Observable<ApiResponse<UploadFaceResultEntity>>

    /** The watermarked picture of the photo swap with this id. */
    @GET("swap/product/{id}")
    fun productDetails(@Path("id") id: String): Observable<ApiResponse<DownloadWaterMarkImgEntity>>

    /** {videoConvertFaceRecordId} → a watermark task */
    @POST("swap/video/product")
    fun videoProductDetails(@Body params: Params): Observable<ApiResponse<DownloadWaterMarkVideoIdEntity>>

    /** {taskId}; the video url stays empty while the task runs. */
    @POST("swap/video/task")
    fun videoTask(@Body params: Params): Observable<ApiResponse<DownloadWaterMarkVideoEntity>>

    /** {id} */
    @POST("swap/product/delete")
    fun deleteProduction(@Body params: Params): Observable<ApiResponse<Any>>

    @Streaming
    @GET
    fun download(@Url url: String): Observable<ResponseBody>

    /** The products on sale in one group (the paywall's page source: "100", "200", "300"). */
    @GET("pay/products")
    fun groupedProducts(@Query("grouping") grouping: String): Observable<ApiResponse<ArrayList<PurchaseProduct>>>

    /** Opens an order for the signed-in user: → {orderNo}. */
    @POST("pay/order")
    fun homeData(): Observable<ApiResponse<HomeData>>

    /** A store purchase for an opened order: {innerOrderId, purchaseToken, productCode, skuCode, userId, ...}. */
    @POST("pay/verify")
    fun verifyPurchase(@Body params: Params): Observable<ApiResponse<Any>>

    /** Restore: {appId, packageName, purchaseToken, productId or subscriptionId}. */
    @POST("pay/restore")
    fun submitOrder(@Body params: Params): Observable<ApiResponse<Any>>

    /** The user's creations (swap results): {page, pageSize} */
    @POST("user/productions")
    fun getMediaList(@Body params: Params): Observable<ApiResponse<ApiResult<MediaItem>>>
}
