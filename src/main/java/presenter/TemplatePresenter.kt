package presenter

import base.BasePresenter
import contract.TemplateView

/** The template grid's presenter: the grid sends its requests; the callbacks reach it through here. */
class TemplatePresenter : BasePresenter<TemplateView>()
