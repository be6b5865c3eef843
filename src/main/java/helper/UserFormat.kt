package helper

import android.content.Context
import com.gdic.wecam.android.R
import com.qb.camera.module.home.model.bean.UserEntity

object UserFormat {
    /** The name of the user's plan: 400 yearly, 210 weekly, 300 monthly, else the plain Pro title. */
    @JvmStatic
    fun proInfo(user: UserEntity, context: Context): String = context.getString(
        when (user.subsPeriodType) {
            400 -> R.string.choose_pay_yearly_pro_user
            210 -> R.string.choose_pay_weekly_pro_user
            300 -> R.string.choose_pay_monthly_pro_user
            else -> R.string.choose_pay_title
        }
    )
}
