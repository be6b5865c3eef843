package user

import android.content.Context
import com.qb.camera.App
import com.qb.camera.module.home.model.bean.UserEntity
import com.qonversion.android.sdk.dto.QRemoteConfig

/**
 * The signed-in state in memory: the server token, the device's ad id and the user. The user is
 * read under several names (user, loginBean, loginUser, userInfo, currentUser()), all one value.
 */
object UserHolder {
    var token: String = ""

    var adId: String = ""

    var user: UserEntity? = null

    var loginBean: UserEntity?
        get() = user
        set(value) {
            user = value
        }

    var loginUser: UserEntity?
        get() = user
        set(value) {
            user = value
        }

    var userInfo: UserEntity?
        get() = user
        set(value) {
            user = value
        }

    /** The paywall texts and switches fetched from Qonversion; null until they arrive. */
    var remoteConfig: QRemoteConfig? = null

    /** Where the main screen's tab indicator starts, in pixels. */
    var tabOffset: Float = 0f

    var screenWidth: Int = 0

    var itemWidth: Int = 0

    /** The application context. */
    val context: Context
        get() = App.getContext()

    fun currentUser(): UserEntity? = user

    fun isVip(): Boolean = user?.vipIsExpired == false
}
