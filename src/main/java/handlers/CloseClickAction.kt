package handlers

import com.qb.camera.widget.FeatureSelectView

/**
 * Close button of the feature panel: tells the panel's close listener, if one is set.
 */
class CloseClickAction(private val view: FeatureSelectView) : () -> Unit {
    override fun invoke() {
        view.closeListener?.onClick()
    }
}
