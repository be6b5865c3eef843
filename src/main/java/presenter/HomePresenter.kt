package presenter

import base.BasePresenter
import base.BaseView

/** The home page shows local content only, so its presenter requests nothing. */
class HomePresenter : BasePresenter<BaseView>()
