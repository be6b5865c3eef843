/*
 * Declares the calls a swap presenter makes on its screen, each with an empty default body, so the
 * swap tab and the swap screen override only the ones they react to and any call they leave alone
 * does nothing.
 */
package g9

import app.galberio.entity.CategoryEntity
import app.galberio.entity.RepoSwapFaceImageEntity
import app.galberio.entity.RepoSwapFaceVideoEntity
import app.galberio.entity.SwapFaceVideoResultEntity
import base.BaseView
import com.qb.camera.module.home.model.bean.UserEntity

/** The swap tab and the swap screen; each overrides only what it shows. */
interface SwapView : BaseView {
    /**
     * The list may be null, so an implementer that draws it must handle that case itself.
     */
    fun showTemplates(templateCategories: ArrayList<CategoryEntity>?) {}

    fun onDataChanged() {}

    fun showUserInfo(userEntity: UserEntity?) {}

    fun showCollected() {}

    fun showCancelCollect() {}

    fun onVideoResult(result: SwapFaceVideoResultEntity?) {}

    fun onSwapResult(result: RepoSwapFaceImageEntity?) {}

    fun onConvertRecord(repoSwapFaceVideoEntity: RepoSwapFaceVideoEntity?) {}

    fun showSwapProgress() {}

    fun hideSwapProgress() {}

    fun onEmptyState() {}
}
