/*
 * Presenter for the account view, adding nothing to the base presenter.
 */
package presenter

import base.BasePresenter
import contract.AccountView

class AccountPresenter : BasePresenter<AccountView>()
