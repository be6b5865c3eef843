package feature

import com.qb.camera.module.hair.ui.FeatureSelectView

/** The feature list's close button: tells the list's close listener. */
class CloseClickAction(private val view: FeatureSelectView) : () -> Unit {
    override fun invoke() {
        view.closeListener?.onClick()
    }
}
