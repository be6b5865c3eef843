/*
 * Tests the Mine tab fragment, which Screens.MINE resolves and which is added to a plain
 * AppCompatActivity after the user is placed in UserHolder. One test compares the pro card for a
 * free and a paid user. The other clicks three menu entries and reads the intents they start.
 */
package pay

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.gdic.wecam.android.R
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.CreationActivity
import com.qb.camera.module.mine.ui.HtmlWebActivity
import mine.find
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import user.UserHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class MineTest {
    private fun mine(user: UserEntity): AppCompatActivity {
        // The user is set before the fragment is added; commitNow commits at once, so the views
        // can be queried as soon as mine returns.
        UserHolder.user = user
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Screens.type resolves the class, which is created through its no-argument constructor.
        val fragment = Screens.type<Fragment>(Screens.MINE).getDeclaredConstructor().newInstance()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return host
    }

    @Test
    fun theProCardFollowsTheUsersPlan() {
        // A user with only an id and names shows as free: no pro badge, the try-pro text and the
        // slogan.
        val free = mine(UserEntity("u1", "Ada", "Lovelace"))
        assertEquals("Ada Lovelace", free.find<TextView>(R.id.nameTv).text)
        assertEquals(View.GONE, free.find<View>(R.id.proIv).visibility)
        assertEquals(free.getString(R.string.string_try_pro_now), free.find<TextView>(R.id.tryProTv).text)
        assertEquals(free.getString(R.string.string_vip_slogan), free.find<TextView>(R.id.vipDescribeTv).text)
        assertEquals("1.0.0", free.find<TextView>(R.id.tvAppVersionValue).text)

        // Expiry in epoch seconds, 30 days ahead: 86,400 × 30 = 2,592,000 s added to the current
        // time.
        val expires = System.currentTimeMillis() / 1000 + 86400 * 30
        // Period type 300 shows the monthly pro name, and the description formats the expiry as
        // day, full English month name and year.
        val pro = mine(UserEntity("u1", "Ada", "Lovelace", null, false, expires, false, 300))
        assertEquals(View.VISIBLE, pro.find<View>(R.id.proIv).visibility)
        assertEquals(pro.getString(R.string.choose_pay_monthly_pro_user), pro.find<TextView>(R.id.vipNameTv).text)
        assertEquals(String.format(pro.getString(R.string.expire_info),
            SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(Date(expires * 1000))), pro.find<TextView>(R.id.vipDescribeTv).text)
    }

    @Test
    fun theMenuOpensItsScreens() {
        val host = mine(UserEntity("u2", "Alan", "Turing"))
        // Clicks each entry in turn and takes the intent it started off the shadow's queue, in the
        // same order.
        val opened = listOf(R.id.tvCreation, R.id.tvUseTerm, R.id.tryProTv).map { id ->
            host.find<View>(id).performClick()
            shadowOf(host).nextStartedActivity
        }
        assertEquals(CreationActivity::class.java.name, opened[0].component!!.className)
        assertEquals(HtmlWebActivity::class.java.name, opened[1].component!!.className)
        assertEquals("https://www.photoapp.example/protocol/user.html", opened[1].getStringExtra("url"))
        // The try-pro entry opens the paywall with from set to 2.
        assertEquals(Screens.CHOOSE_PAY, opened[2].component!!.className)
        assertEquals(2, opened[2].getIntExtra("from", 0))
    }
}
