package contract

import base.BaseView

interface AccountView : BaseView {
    /** The account is gone on the server: drop the local login and leave. */
    fun logout()
}
