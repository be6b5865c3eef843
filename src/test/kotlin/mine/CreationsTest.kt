/*
 * Tests the creations screen: paging of the user's swap results, the size of a grid card, inline
 * video playback and the empty state. Each test signs in, then builds results on the local server
 * with swaps. swaps uploads a generated image and requests one face swap per template id. The test
 * then opens CreationActivity and waits on the test server until the list reacts. The items
 * extension reads the grid adapter's data, not the laid-out children, so it also counts rows that
 * are off screen.
 */
package mine

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.galberio.entity.ReqFaceImageEntity
import app.galberio.entity.ReqSwapFaceEntity
import app.net.HttpService
import bean.MediaItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gdic.wecam.android.R
import com.qb.camera.module.home.ui.MainActivity
import com.qb.camera.module.mine.ui.CreationActivity
import com.qb.camera.module.mine.ui.CreationFragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import testing.TestServer
import user.UserHolder
import testing.pullUntil
import testing.swipeUp
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
class CreationsTest {
    @Before
    fun online() {
        // Runs before each test and gives the active network Wi-Fi transport, so code that checks
        // the network's capabilities finds a Wi-Fi connection.
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
    }

    /** Swaps an uploaded face onto each template, as the swap screens do; the server keeps the results. */
    private fun swaps(vararg templateIds: String) {
        // A 40 by 40 pixel orange PNG, encoded with the JDK's ImageIO, is the uploaded face; the
        // tests never look at its content.
        val png = ByteArrayOutputStream().also {
            ImageIO.write(BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB).apply {
                createGraphics().apply { color = Color.ORANGE; fillRect(0, 0, 40, 40) }
            }, "png", it)
        }.toByteArray()
        val api = HttpService.instance.api()
        val face = api.uploadImage(MultipartBody.Part.createFormData("file", "face.png", png.toRequestBody("image/png".toMediaType())))
            .blockingFirst().result!!.imageUrl
        // Each id gets its own blocking swap request with one face entry built from the uploaded
        // URL, so a repeated id produces a repeated result.
        templateIds.forEach { api.swapFaceImage(ReqSwapFaceEntity(it, arrayListOf(ReqFaceImageEntity("0", face)))).blockingFirst() }
    }

    private fun open(): Pair<CreationActivity, CreationFragment> {
        val activity = Robolectric.buildActivity(CreationActivity::class.java).setup().get()
        // single() fails the test unless exactly one CreationFragment is attached to the activity.
        return activity to activity.supportFragmentManager.fragments.filterIsInstance<CreationFragment>().single()
    }

    private val CreationActivity.items: List<MediaItem>
        get() = (find<RecyclerView>(R.id.rvTemplate).adapter as BaseQuickAdapter<*, *>).let { a -> (0 until a.itemCount).map { a.getItem(it) as MediaItem } }

    @Test
    fun theUsersSwapResultsAreListedNewestFirstPageByPage() {
        SignedIn.user()
        // 22 results: 21 from template 101 and the newest from 201, so item 0 is the 201 result
        // and item 21 is the oldest 101 result.
        swaps(*Array(21) { "101" }, "201")
        val (activity, _) = open()

        TestServer.idleUntil { activity.items.isNotEmpty() }
        assertEquals(10, activity.items.size)
        // The expected item repeats the item's own sourceMediaUrl in both URL fields, because the
        // test cannot know them in advance; it fixes the type IMAGE, the name Hero and the 300 by
        // 400 size.
        assertEquals(MediaItem("IMAGE", activity.items[0].sourceMediaUrl, activity.items[0].sourceMediaUrl, "Hero", "300", "400"), activity.items[0])
        assertEquals(View.VISIBLE, activity.find<SmartRefreshLayout>(R.id.templateSrl).visibility)

        // the user pulls past the end of each page for the next
        for (size in listOf(20, 22)) activity.pullUntil(activity.find(R.id.rvTemplate)) { activity.items.size == size }
        // Pages of 10 give 10, then 20, then 22 once the last 2 arrive; the last item is the
        // oldest, from template 101.
        assertEquals("Smile", activity.items[21].name)
    }

    @Test
    fun aCardFillsItsGridColumnInTheShapeOfItsCover() {
        SignedIn.user()
        swaps("101")
        // the main screen, from whose Mine tab the creations open, measures the grid's columns
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val (activity, _) = open()
        val grid = activity.find<RecyclerView>(R.id.rvTemplate)
        TestServer.idleUntil { grid.childCount == 1 }
        val card = grid.getChildAt(0)
        // A two-column grid: the only card's decorated width is half the grid width, for example
        // 540 in a grid 1080 wide.
        assertEquals(grid.width / 2, grid.layoutManager!!.getDecoratedMeasuredWidth(card))
        // template 101's cover is 300 x 400
        assertEquals(400f / 300, card.find<View>(R.id.ivCover).height.toFloat() / UserHolder.itemWidth, 0.01f)
    }

    @Test
    fun aVideoPlaysWhereTheListStopsAndStopsWhenTheListOrTheScreenLeavesIt() {
        SignedIn.user()
        // 13 results with the template 102 result newest, so the video is item 0 at the top and
        // pictures follow it.
        swaps(*Array(12) { "101" }, "102")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val screen = Robolectric.buildActivity(CreationActivity::class.java).setup()
        val fragment = screen.get().supportFragmentManager.fragments.filterIsInstance<CreationFragment>().single()
        val grid = screen.get().find<RecyclerView>(R.id.rvTemplate)
        // Waiting for more than two laid-out children makes sure there are rows to swipe through.
        TestServer.idleUntil { grid.childCount > 2 }
        assertEquals("VIDEO", screen.get().items[0].mediaType)

        // down the pictures and back up to the newest, the video, which plays
        screen.get().swipeUp(grid)
        screen.get().swipeUp(grid, -0.8f)
        TestServer.idleUntil { fragment.videoView?.isPlaying == true }
        // the list stops on pictures: the video stops with it
        screen.get().swipeUp(grid)
        // Asserted straight after the swipe with no wait, so stopping must not depend on the test
        // server idling.
        assertFalse(fragment.videoView!!.isPlaying)

        screen.get().swipeUp(grid, -0.8f)
        TestServer.idleUntil { fragment.videoView?.isPlaying == true }
        // The player is captured while the screen is alive so it can be checked after destruction.
        val player = fragment.videoView!!.player!!
        // Takes the screen through pause, stop and destroy in lifecycle order.
        screen.pause().stop().destroy()
        // the closed screen's player holds no video any more, so there is nothing to resume
        player.resume()
        assertFalse(player.isPlaying)
    }

    @Test
    fun noCreationsAndAFailedRequestShowTheEmptyState() {
        SignedIn.user()
        val (empty, _) = open()
        // With no results the refresh layout is hidden (GONE) rather than showing an empty list.
        TestServer.idleUntil { empty.find<SmartRefreshLayout>(R.id.templateSrl).visibility == View.GONE }
        assertEquals(0, empty.items.size)

        // The same hidden layout and empty adapter are expected when the request fails because the
        // test server is down.
        TestServer.down {
            val (failed, _) = open()
            TestServer.idleUntil { failed.find<SmartRefreshLayout>(R.id.templateSrl).visibility == View.GONE }
            assertEquals(0, failed.items.size)
        }
    }
}
