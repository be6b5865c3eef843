package presenter

import base.BasePresenter
import contract.SwapFaceView

/** The result screen's presenter: its requests' callbacks reach the screen through here. */
class SwapFaceResultPresenter : BasePresenter<SwapFaceView>()
