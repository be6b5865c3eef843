package presenter

import base.BasePresenter
import base.BaseView

/** The hair editor's presenter: the editor works locally, so it holds only the view. */
class HairPaintPresenter : BasePresenter<BaseView>()
