/*
 * Tests the swap tab and its template grids under Robolectric, with real calls to the local test
 * server. host attaches a fragment to a bare AppCompatActivity. signIn gives each test a fresh
 * server user, and waitFor idles the main looper until the server's data has reached the adapters.
 * The swap tab's pages are TemplateFragments, looked up by the tag ViewPager2's
 * FragmentStateAdapter gives them: "f" plus the item id, here the position. The later tests drive
 * one TemplateFragment alone: mode 1 for a single category, mode 2 for favourites. They cut the
 * server with TestServer.down or the network with SwapTesting.offline, and read the
 * MultipleStatusView through statusText.
 */
package com.qb.camera.module.swap

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.galberio.entity.CategoryEntity
import app.net.HttpService
import com.gdic.wecam.android.R
import com.qb.camera.module.home.ui.TabLayout
import com.qb.camera.module.swap.SwapTesting.signIn
import com.qb.camera.module.swap.SwapTesting.statusText
import com.qb.camera.module.swap.SwapTesting.waitFor
import com.qb.camera.module.swap.ui.SwapFaceActivity
import com.qb.camera.module.swap.ui.SwapFragment
import com.qb.camera.module.swap.ui.TemplateFragment
import com.scwang.smart.refresh.layout.constant.RefreshState
import event.CollectEvent
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class SwapTabTest {
    /**
     * The fragment is committed between create and start. start, resume and visible then create
     * and lay out its view, so later findViewById calls can reach it.
     */
    private fun host(fragment: androidx.fragment.app.Fragment): AppCompatActivity {
        // added while the activity is created, as the app's hosts do
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).create()
        val activity = controller.get()
        // The container takes the app's creationContainer id, since the fragment is added to that
        // id.
        activity.setContentView(FrameLayout(activity).apply { id = R.id.creationContainer })
        activity.supportFragmentManager.beginTransaction().add(R.id.creationContainer, fragment).commit()
        controller.start().resume().visible()
        return activity
    }

    /**
     * Waits until the page with that tag exists and its adapter holds data. The final cast then
     * cannot be null, because waitFor would have timed out first.
     */
    private fun templates(activity: AppCompatActivity, tag: String): TemplateFragment {
        waitFor { (activity.supportFragmentManager.findFragmentByTag(tag) as? TemplateFragment)?.adapter?.data?.isNotEmpty() == true }
        return activity.supportFragmentManager.findFragmentByTag(tag) as TemplateFragment
    }

    @Test
    fun swapTabShowsTheServersCategoriesAndEachTabItsOwnTemplates() {
        signIn("swap-tab")
        val fragment = SwapFragment()
        val activity = host(fragment)
        val tabs = activity.findViewById<TabLayout>(R.id.rvCategory)!!
        // The tab list fills only once the category request has returned, so its item count is
        // what gets waited on.
        waitFor { (tabs.adapter?.itemCount ?: 0) > 0 }
        assertEquals(listOf("Trending", "Movie", "Couple"), (tabs.adapter as TabLayout.TabLayoutAdapter).data)

        // "f0" is the first page, the first category's grid.
        val first = templates(activity, "f0")
        assertEquals(listOf("101", "102", "103"), first.adapter!!.data.map { it.id })
        // the guide shows on a first visit, over the page and on the first template, until tapped
        waitFor { first.binding.rvTemplate.findViewHolderForAdapterPosition(0) != null }
        val rowGuide = first.binding.rvTemplate.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.llGuide)!!
        assertEquals(View.VISIBLE, fragment.binding.guideLayout.visibility)
        assertEquals(View.VISIBLE, rowGuide.visibility)
        // One tap on the page's guide hides both guides, the page one and the row one.
        fragment.binding.guideLayout.performClick()
        assertEquals(View.GONE, fragment.binding.guideLayout.visibility)
        assertEquals(View.GONE, rowGuide.visibility)

        // a tab click turns the pager to that category's templates
        tabs.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor { activity.findViewById<ViewPager2>(R.id.vpContent)!!.currentItem == 1 }
        // Page "f1" is created when the pager reaches position 1, and templates waits for its own
        // request to finish.
        assertEquals(listOf("201", "202"), templates(activity, "f1").adapter!!.data.map { it.id })
    }

    @Test
    fun aSecondCategoryListReplacesTheTabsAndPages() {
        signIn("swap-tab-again")
        val fragment = SwapFragment()
        val activity = host(fragment)
        // Waits for the first load to finish, so the replacement lands on a tab that is already
        // built.
        templates(activity, "f0")
        // a later category list, as a reload of the categories brings
        fragment.showTemplates(arrayListOf(CategoryEntity("3", "Couple"), CategoryEntity("2", "Movie")))
        val tabs = activity.findViewById<TabLayout>(R.id.rvCategory)!!
        assertEquals(listOf("Couple", "Movie"), (tabs.adapter as TabLayout.TabLayoutAdapter).data)
        assertEquals(2, activity.findViewById<ViewPager2>(R.id.vpContent)!!.adapter!!.itemCount)
        // Page "f0" now shows category "3", so the old first page's grid must not have been kept
        // under the reused tag.
        assertEquals(listOf("301"), templates(activity, "f0").adapter!!.data.map { it.id })
    }

    @Test
    fun templateClickOpensTheSwapScreenWithTheTemplate() {
        signIn("swap-open")
        val activity = host(SwapFragment())
        val grid = templates(activity, "f0")
        // Waits until the layout has bound row 1 before clicking it.
        waitFor { grid.binding.rvTemplate.findViewHolderForAdapterPosition(1) != null }
        grid.binding.rvTemplate.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SwapFaceActivity::class.java.name, started.component!!.className)
        // The second template is a video one, and its cover url goes along as MEDIA_IMAGE_URL.
        assertEquals("VIDEO", started.getStringExtra("MEDIA_TYPE"))
        assertEquals(grid.adapter!!.data[1].coverUrl, started.getStringExtra("MEDIA_IMAGE_URL"))
    }

    @Test
    fun favouritesGridListsTheServersFavouritesAndDropsAnUnfavouredOne() {
        signIn("swap-favourites")
        // Marks 201 as a favourite on the server before the grid loads, so mode 2 has exactly one
        // template to list.
        HttpService.instance.api().collect(mapOf("id" to "201")).blockingFirst()
        val grid = TemplateFragment().apply { mode = 2 }
        host(grid)
        waitFor { grid.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("201"), grid.adapter!!.data.map { it.id })

        EventBus.getDefault().post(CollectEvent("201", false))
        // The unfavour event takes the row out at once, with no server round trip waited on.
        assertEquals(0, grid.adapter!!.data.size)
        assertEquals(grid.getString(R.string.empty_data_text), statusText(grid.binding.statusView2))
    }

    @Test
    fun aVideoTemplateBackInWholeViewPlaysVisiblyAgain() {
        signIn("swap-grid-video")
        // Favours 102 so the favourites grid holds a template whose video view starts playing.
        HttpService.instance.api().collect(mapOf("id" to "102")).blockingFirst()
        val grid = TemplateFragment().apply { mode = 2 }
        host(grid)
        waitFor { grid.videoView?.isPlaying == true }
        val list = grid.binding.rvTemplate
        // the list stops where no template is wholly in view, then where the video one is again
        for (height in listOf(20, ViewGroup.LayoutParams.MATCH_PARENT)) {
            // First 20 px, where no row fits whole, then MATCH_PARENT; idling the main looper runs
            // the layout for each height.
            list.layoutParams = list.layoutParams.apply { this.height = height }
            shadowOf(Looper.getMainLooper()).idle()
            // No real scroll happens, so the listener's idle callback is called by hand to make
            // the grid re-check its rows.
            grid.scrollListener.onScrollStateChanged(list, RecyclerView.SCROLL_STATE_IDLE)
        }
        waitFor { grid.videoView!!.isPlaying }
        assertEquals(View.VISIBLE, grid.videoView!!.visibility)
    }

    @Test
    fun aLaterPageThatFailsOrFindsNoNetworkKeepsTheShownTemplates() {
        signIn("swap-grid-later")
        val grid = TemplateFragment().apply { mode = 1; category = CategoryEntity("2", "Movie") }
        host(grid)
        waitFor { grid.adapter?.data?.isNotEmpty() == true }
        val refresh = grid.binding.templateSrl
        // The server going down and the device going offline are tried in turn; each takes the
        // block to run while cut.
        for (cut in listOf<(() -> Unit) -> Unit>(TestServer::down, SwapTesting::offline)) {
            refresh.setEnableLoadMore(true) // as when the server has more pages
            cut {
                // autoLoadMore fires the next page's request while the cut is in effect.
                refresh.autoLoadMore()
                // A status view is not expected to appear, so the 1500 ms timeout's throw is
                // swallowed by runCatching.
                runCatching { TestServer.idleUntil(1_500) { statusText(grid.binding.statusView2) != null } }
            }
            assertEquals(null, statusText(grid.binding.statusView2))
            // Besides showing no status view, the refresh layout must be back to None rather than
            // stuck loading.
            assertEquals(RefreshState.None, refresh.state)
        }
        // After both cuts, the first page's two templates are still shown.
        assertEquals(listOf("201", "202"), grid.adapter!!.data.map { it.id })
    }

    @Test
    fun aFailedTemplatePageShowsTheEmptyViewWhoseTapRetries() {
        signIn("swap-grid-retry")
        val grid = TemplateFragment().apply { mode = 1; category = CategoryEntity("2", "Movie") }
        // Hosted while the server is down, so the very first page request fails.
        TestServer.down {
            host(grid)
            waitFor { statusText(grid.binding.statusView2) == grid.getString(R.string.empty_data_text) }
        }
        signIn("swap-grid-retry") // the server is back, fresh
        (0 until grid.binding.statusView2.childCount).map { grid.binding.statusView2.getChildAt(it) }
            .single { it.visibility == View.VISIBLE }.performClick()
        waitFor { grid.adapter?.data?.isNotEmpty() == true }
        assertEquals(listOf("201", "202"), grid.adapter!!.data.map { it.id })
        // A null status text means the MultipleStatusView is back to showing its content.
        assertEquals(null, statusText(grid.binding.statusView2))
    }

    @Test
    fun swapTabShowsTheErrorAndNoNetworkStatesAndRetries() {
        signIn("swap-states")
        TestServer.down {
            val fragment = SwapFragment()
            host(fragment)
            // A server failure gives the load error text on the swap tab's own status view.
            waitFor { statusText(fragment.binding.swapMultiV) == fragment.getString(R.string.load_error_text) }
        }
        SwapTesting.offline {
            val offline = SwapFragment()
            host(offline)
            // Offline, the no-network text is asserted without waiting, so it must already be set
            // when host returns.
            assertEquals(offline.getString(R.string.no_network_text), statusText(offline.binding.swapMultiV))
        }
    }
}
