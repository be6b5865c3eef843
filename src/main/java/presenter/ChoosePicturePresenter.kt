package presenter

import base.BasePresenter
import base.BaseView

/** The picker's presenter: the picker loads its pictures itself, so it holds only the view. */
class ChoosePicturePresenter : BasePresenter<BaseView>()
