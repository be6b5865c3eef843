/*
 * Presenter for the creations view; CreationListCallback reaches the view through it.
 */
package presenter

import base.BasePresenter
import contract.CreationView

class CreationPresenter : BasePresenter<CreationView>()
