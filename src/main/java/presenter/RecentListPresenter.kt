/*
 * Presenter for the recent list, holding one RecentListModel as a plain field.
 */
package presenter

import base.BasePresenter
import contract.RecentListView
import model.RecentListModel

class RecentListPresenter : BasePresenter<RecentListView>() {
    @JvmField
    val model = RecentListModel()
}
