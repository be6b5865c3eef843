package model

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import androidx.annotation.StringRes

/**
 * One poster of the home list: its texts, icon, looping video and the backgrounds drawn over the
 * video's top and bottom edges.
 */
data class HeaderItem(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @DrawableRes val icon: Int,
    @RawRes val videoId: Int,
    @DrawableRes val viewTopBg: Int,
    @DrawableRes val viewBottomBg: Int
)
