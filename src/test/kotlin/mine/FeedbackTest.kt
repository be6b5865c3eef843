/*
 * Tests the feedback form: its validation, the submission stored on the local test server, the
 * result dialog, and the failure path with the server down. send fills both fields, taps submit
 * and then moves the main looper 600 ms on. That lets click throttles pass, so each following send
 * registers as a new click.
 */
package mine

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.gdic.wecam.android.R
import com.qb.camera.module.mine.ui.FeedbackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import testing.TestServer

@RunWith(RobolectricTestRunner::class)
class FeedbackTest {
    private fun send(activity: FeedbackActivity, contact: String, content: String) {
        activity.find<EditText>(R.id.edFeedbackContact).setText(contact)
        activity.find<EditText>(R.id.edFeedbackContent).setText(content)
        activity.find<View>(R.id.submitTv).performClick()
        SignedIn.advance(600)
    }

    @Test
    fun feedbackNeedsContentAndAnElevenCharacterContactThenReachesTheServer() {
        val user = SignedIn.user()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Counts feedback stored before this test, so the checks measure only this submission.
        val stored = TestServer.server.feedback.size

        // Whitespace-only content is refused first, then a ten-digit contact; each shows its own
        // toast, and the unchanged count shows neither reached the server.
        send(activity, "13800138000", "  ")
        assertEquals(activity.getString(R.string.feedback_hint_2), ShadowToast.getTextOfLatestToast())
        send(activity, "1380013800", "The saved video has no sound")
        assertEquals(activity.getString(R.string.login_input_phone_text), ShadowToast.getTextOfLatestToast())
        assertEquals(stored, TestServer.server.feedback.size)

        send(activity, "13800138000", "The saved video has no sound")
        // Waits for both the stored entry and the result dialog's right button, since the dialog
        // appears only after the response.
        TestServer.idleUntil { TestServer.server.feedback.size > stored && ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.tvRight) != null }
        // The stored entry carries the id of the user from SignedIn.user and an empty tag.
        assertEquals(mapOf("user" to user.id, "contact" to "13800138000", "content" to "The saved video has no sound", "tag" to ""),
            TestServer.server.feedback.last())
        val result = ShadowDialog.getLatestDialog()
        assertEquals("您的问题提交成功", result.find<TextView>(R.id.tvTitle).text)
        // The result dialog shows only its right button, and tapping it finishes the form.
        assertEquals(View.GONE, result.find<View>(R.id.tvLeft).visibility)
        result.find<View>(R.id.tvRight).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFailedSendShowsNoResultAndKeepsTheForm() {
        SignedIn.user()
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        TestServer.down {
            send(activity, "13800138000", "The saved video has no sound")
            // With the server down, the test waits until the latest dialog is no longer showing,
            // then checks that the form stays open with its text intact.
            TestServer.idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(activity.isFinishing)
        assertEquals("The saved video has no sound", activity.find<EditText>(R.id.edFeedbackContent).text.toString())
    }
}
