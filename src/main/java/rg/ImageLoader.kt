package rg

import android.widget.ImageView
import com.bumptech.glide.Glide

/** Loads a picture by url into a view. */
object ImageLoader {
    fun load(url: String, iv: ImageView) {
        Glide.with(iv).load(url).into(iv)
    }
}
