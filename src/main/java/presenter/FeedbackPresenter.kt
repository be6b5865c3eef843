/*
 * Presenter for the feedback view; FeedbackCallback reaches the screen through it.
 */
package presenter

import base.BasePresenter
import contract.FeedbackView

class FeedbackPresenter : BasePresenter<FeedbackView>()
