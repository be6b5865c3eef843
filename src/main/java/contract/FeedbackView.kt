/*
 * Screen contract for sending feedback: the presenter reports success or failure.
 */
package contract

import base.BaseView

interface FeedbackView : BaseView {
    fun onFeedbackSuccess()

    fun onFeedbackFailed()
}
