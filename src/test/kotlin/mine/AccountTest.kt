/*
 * Tests the account screen's delete flow on Robolectric against the local test server, in both its
 * success and failure outcomes. confirmDeletion opens AccountActivity, taps delete and then the
 * confirm button of the newest dialog. Each test must therefore sign in first through
 * SignedIn.user.
 */
package mine

import android.view.View
import app.net.HttpService
import com.android.billingclient.api.v_2
import com.gdic.wecam.android.R
import com.qb.camera.module.home.model.bean.UserEntity
import com.qb.camera.module.mine.ui.AccountActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestServer
import user.UserHolder

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    private fun confirmDeletion(): AccountActivity {
        val activity = Robolectric.buildActivity(AccountActivity::class.java).setup().get()
        activity.find<View>(R.id.tvDeleteAccount).performClick()
        ShadowDialog.getLatestDialog().find<View>(R.id.tvSure).performClick()
        return activity
    }

    @Test
    fun deletingTheAccountRemovesItOnTheServerAndClearsTheLocalLogin() {
        SignedIn.user()
        val token = UserHolder.token

        val activity = confirmDeletion()
        // Deletion runs asynchronously, so the test waits for the screen to finish, which happens
        // only after the server call and the local clearing.
        TestServer.idleUntil { activity.isFinishing }

        assertNull(UserHolder.user)
        assertEquals("", UserHolder.token)
        assertNull(v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java))
        assertEquals("", v_2.d?.decodeString("SERVER_TOKEN", null))
        assertEquals(3, shadowOf(activity).resultCode)
        assertTrue(shadowOf(activity).resultIntent.getBooleanExtra("extra_show_home", false))
        // Restoring the old token lets the last check ask the server for that account; a null
        // result shows it no longer resolves.
        UserHolder.token = token
        assertNull(HttpService.instance.api().userInfo().blockingFirst().result)
    }

    @Test
    fun aFailedDeletionKeepsTheLogin() {
        val user = SignedIn.user()
        TestServer.down {
            val activity = confirmDeletion()
            // A failed request leaves nothing on screen to wait for, so settle runs the looper for
            // 1500 ms of real time before the checks.
            SignedIn.settle()
            assertFalse(activity.isFinishing)
        }
        assertEquals(user, UserHolder.user)
        assertNotNull(v_2.d?.decodeParcelable("LOGIN_BEAN", UserEntity::class.java))
    }
}
