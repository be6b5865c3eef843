/*
 * Binds payment product rows into a list and marks one selected row with a stroked, rounded
 * background and a tinted check icon. The stroke and tint come from a configured master colour
 * that is read when the adapter attaches to a RecyclerView, so attaching must happen before any
 * row binds. Full binds handle loading placeholders, hide the shimmer once data arrives, set
 * checkbox visibility from the user's VIP state, fill the texts from item attributes and fade the
 * title in. Payload binds only redraw the selection.
 */
package com.qb.camera.module.pay

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.v_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.shimmer.ShimmerFrameLayout
import com.gdic.wecam.android.R
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.utils.AnimatorLifecycleObserver as AnimatorStartObserver
import config.ConfigStrings
import session.UserHolder
import product.ProductItem
import java.util.ArrayList

class ChoosePayAdapter(dataList: ArrayList<ProductItem>?) :
    BaseQuickAdapter<ProductItem, BaseViewHolder>(R.layout.item_pay, dataList) {

    /**
     * Set in onAttachedToRecyclerView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var colorStateList: ColorStateList
    /**
     * A single drawable instance, assigned to whichever row is currently selected.
     */
    var selectedBackground = GradientDrawable()
    /**
     * Compared with getItemPosition(item), so 0 selects the first row; changing it restyles rows
     * only when they are next bound.
     */
    @JvmField
    var selectedPosition = 0

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // The fallback colour applies when the config has no value, and Color.parseColor throws
        // IllegalArgumentException on a malformed string.
        val masterColor = ConfigStrings[UserHolder.context, "master_color", "#8F57F4"]
        val radius = context.resources.getDimensionPixelSize(com.luck.lib.camerax.R.dimen.dp_60).toFloat()
        val strokeWidth = context.resources.getDimensionPixelSize(com.luck.lib.camerax.R.dimen.dp_1)
        val parseColor = Color.parseColor(masterColor)
        selectedBackground.setStroke(strokeWidth, parseColor)
        selectedBackground.cornerRadius = radius
        colorStateList = ColorStateList.valueOf(parseColor)
    }

    override fun convert(holder: BaseViewHolder, item: ProductItem) {
        // A loading row keeps its shimmer and hides the tag, plus the checkbox and guideline for a
        // VIP whose membership has not expired.
        if (item.loading) {
            // Restores the user from the stored "LOGIN_BEAN" parcelable when the session has none;
            // if v_2.d is null, the user stays null.
            if (UserHolder.user == null) {
                UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            }
            if (UserHolder.user?.vipIsExpired == false) {
                holder.setGone(R.id.cb, true)
                holder.setGone(R.id.guideline, true)
            }
            holder.setGone(R.id.tvTag, true)
        } else {
            val shimmerLayout = holder.getView<ShimmerFrameLayout>(R.id.shimmerLayout)
            // This guard makes stopShimmer run only once per recycled view.
            if (shimmerLayout.visibility != View.GONE) {
                shimmerLayout.stopShimmer()
                shimmerLayout.visibility = View.GONE
            }

            if (UserHolder.user == null) {
                UserHolder.user = v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java)
            }
            // The comparison with false treats a null user as non-VIP. Both branches set state
            // explicitly because recycled views keep the previous row's visibility and colour.
            if (UserHolder.user?.vipIsExpired == false) {
                holder.setGone(R.id.cb, true)
                holder.setGone(R.id.guideline, true)
                holder.setTextColor(R.id.tvTitle, context.getColor(R.color.color_black_30))
            } else {
                holder.setVisible(R.id.cb, true)
                holder.setVisible(R.id.guideline, true)
                holder.setTextColor(R.id.tvTitle, context.getColor(R.color.color_black_85))
            }

            val position = getItemPosition(item)
            if (selectedPosition == position) {
                holder.getView<View>(R.id.itemContainer).background = selectedBackground
                holder.setImageResource(R.id.cb, R.drawable.ic_choose_pay_cb_select)
                val cb = holder.getView<ImageView>(R.id.cb)
                cb.imageTintList = colorStateList
            } else {
                holder.setBackgroundResource(R.id.itemContainer, R.drawable.bg_choose_pay_item)
                holder.setImageResource(R.id.cb, R.drawable.ic_choose_pay_cb_unselect)
            }


            var key3 = item.attrs["key3"] as String?
            if (key3 != null) {
                // Rows 0 and 1 can take titles from config, with key3 as the fallback. Row 2, for
                // example, shows key3 unchanged, and a missing key3 leaves the old title text.
                key3 = when (position) {
                    0 -> ConfigStrings[UserHolder.context, "product_0_text", key3]
                    1 -> ConfigStrings[UserHolder.context, "product_1_text", key3]
                    else -> key3
                }
                holder.setText(R.id.tvTitle, key3)
            }
            holder.setText(R.id.tvSubTitle, item.attrs["key4"] as CharSequence?)

            // This cast throws ClassCastException if the adapter's context is not a
            // ChoosePayActivity.
            val lifecycle = (context as ChoosePayActivity).lifecycle
            val objectAnimator = ObjectAnimator.ofPropertyValuesHolder(
                holder.getView<View>(R.id.tvTitle),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            ).apply {
                duration = 300
            }
            // Each full bind starts a new 300 ms fade and registers another observer on the
            // activity lifecycle.
            objectAnimator.start()
            lifecycle.addObserver(AnimatorStartObserver(objectAnimator, lifecycle))


            val tagStr = item.attrs["key5"] as String?
            if (tagStr != null && tagStr.isNotEmpty()) {
                holder.setVisible(R.id.tvTag, true)
                holder.setText(R.id.tvTag, tagStr)
            } else {
                holder.setGone(R.id.tvTag, true)
            }
        }
    }

    // Partial refresh: only the selection state is updated
    override fun convert(holder: BaseViewHolder, item: ProductItem, payloads: List<Any>) {
        // Payload contents are ignored, and texts and animation stay untouched. This selection
        // styling matches the full bind, so both copies must change together.
        val position = getItemPosition(item)
        if (selectedPosition == position) {
            holder.getView<View>(R.id.itemContainer).background = selectedBackground
            holder.setImageResource(R.id.cb, R.drawable.ic_choose_pay_cb_select)
            val cb = holder.getView<ImageView>(R.id.cb)
            cb.imageTintList = colorStateList
        } else {
            holder.setBackgroundResource(R.id.itemContainer, R.drawable.bg_choose_pay_item)
            holder.setImageResource(R.id.cb, R.drawable.ic_choose_pay_cb_unselect)
        }

    }
}
