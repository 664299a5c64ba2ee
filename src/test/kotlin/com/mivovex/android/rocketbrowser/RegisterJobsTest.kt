/*
 * Drives the sign-in and account-deletion flows through real activities under Robolectric, idling
 * the main looper after each tap so that work posted by a click has run before the next assertion.
 * Each scenario is reached by chaining helpers: browser() starts the launcher, menu() opens its
 * menu dialog, and register() or deletionDialog() walk on from there. Along the way, next() checks
 * which activity was launched and starts it from the recorded intent. Verification codes are read
 * back from log output rather than typed from a known value. The hub field is assigned only by
 * deletionDialog() and guestsSeeNoDeletionRow, so any test that reads it must go through one of
 * them first.
 */
package com.mivovex.android.rocketbrowser

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.account.UserManager
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.register.RegisterActivity
import com.mivovex.android.rocketbrowser.ui.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RegisterJobsTest {
    private lateinit var hub: SettingActivity

    /**
     * Robolectric's main looper holds posted tasks until it is idled, so dialogs, countdown ticks
     * and finish() calls take effect only after this runs.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.tap() = performClick().also { idle() }

    /**
     * The found view must be a TextView or a subclass such as Button or EditText, or the cast
     * fails; a missing id throws instead of returning null.
     */
    private fun Activity.view(id: Int) = requireViewById<TextView>(id)

    private fun Dialog.view(id: Int) = findViewById<TextView>(id)!!

    private fun Activity.tap(id: Int) = requireViewById<View>(id).tap()

    private fun Dialog.tap(id: Int) = findViewById<View>(id)!!.tap()

    /**
     * setup() moves the activity through create, start and resume and makes it visible; a null
     * intent lets Robolectric build a default one for the class.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** The activity [from] has just started, which must be a [type]. */
    private fun <T : Activity> next(from: Activity, type: Class<T>): T =
        start(type, shadowOf(from).nextStartedActivity.also { assertEquals(type.name, it?.component?.className) })

    /** The launcher, past the privacy dialog. */
    private fun browser() = start(BrowserActivity::class.java).also { answer(R.id.btn_agree) }

    /**
     * Assumes the menu button shows a Dialog; the latest dialog is taken whatever the tap
     * returned.
     */
    private fun menu(browser: Activity): Dialog = browser.tap(R.id.btn_menu).let { ShadowDialog.getLatestDialog() }

    /** The register screen, opened from the menu header of a guest. */
    private fun register(browser: Activity = browser()): RegisterActivity {
        // For a guest the header opens the register screen; for a signed-in user it starts
        // nothing, as phoneLoginFromTheMenuHeaderShowsTheUser checks.
        menu(browser).tap(R.id.user_name)
        return next(browser, RegisterActivity::class.java)
    }

    /**
     * Leaves the phone form filled with an 11-digit number and a code requested, so the 60-second
     * resend countdown is already running when the caller gets the screen.
     */
    private fun phoneScreen(): RegisterActivity = register().apply {
        tap(R.id.btn_phone_register)
        view(R.id.edit_phone).text = "13812345678"
        tap(R.id.btn_send_code)
    }

    /**
     * Takes the last message logged under that tag and keeps what follows its final ": ", so the
     * message must end with the code; if no such message exists, last() throws.
     */
    private fun sentCode() = ShadowLog.getLogsForTag("SignInService").last().msg.substringAfterLast(": ")

    private fun answer(button: Int) = ShadowDialog.getLatestDialog().tap(button)

    /** The deletion dialog, opened from the settings hub of a signed-in user. */
    private fun deletionDialog(): Dialog {
        // Signing in before the browser starts means the menu and hub are built for a signed-in
        // user, which is what shows the deletion row.
        UserManager.login("微信用户")
        val browser = browser()
        menu(browser).tap(R.id.btn_setting)
        hub = next(browser, SettingActivity::class.java)
        hub.tap(R.id.row_delete_account)
        return ShadowDialog.getLatestDialog()
    }

    /**
     * Polls on wall-clock time for up to 8 seconds, sleeping 50 ms and idling between checks, so
     * that work timed by real elapsed time, as the deletion countdown tests rely on, can post its
     * updates; on timeout it returns quietly and the caller's assertion reports the failure.
     */
    private fun waitFor(button: TextView, text: String) {
        val end = System.currentTimeMillis() + 8000
        while (button.text.toString() != text && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            idle()
        }
    }

    @Test
    fun phoneLoginFromTheMenuHeaderShowsTheUser() {
        val browser = browser()
        val screen = register(browser)
        screen.tap(R.id.btn_phone_register)
        val submit = screen.view(R.id.btn_phone_register)
        screen.view(R.id.edit_phone).text = "13812345678"
        // With a phone number but no code, the submit button stays disabled; it enables only once
        // a code is entered.
        assertFalse(submit.isEnabled)
        screen.tap(R.id.btn_send_code)
        assertEquals("60s", screen.view(R.id.text_count_down).text.toString())
        screen.view(R.id.edit_code).text = sentCode()
        assertTrue(submit.isEnabled)
        submit.tap()
        // Submitting shows a dialog that must be confirmed before the register screen finishes.
        answer(R.id.btn_sure)
        assertTrue(screen.isFinishing)
        val header = menu(browser).view(R.id.user_name)
        // The header name ends with the phone's last four digits: 13812345678 gives 5678.
        assertEquals("用户5678", header.text.toString())
        header.tap()
        // Once the user is signed in, tapping the header starts no activity.
        assertNull(shadowOf(browser).nextStartedActivity)
    }

    @Test
    fun wechatLoginAsksForTheAgreementFirst() {
        val screen = register()
        screen.tap(R.id.btn_wechat_login)
        // The first tap only shows the agreement dialog; nobody is signed in until it is
        // confirmed.
        assertFalse(UserManager.isLoggedIn())
        answer(R.id.btn_sure)
        // Confirming the dialog ticks the agreement box and completes the sign-in in the same
        // step.
        assertTrue(screen.requireViewById<CheckBox>(R.id.checkbox).isChecked)
        assertEquals("微信用户", UserManager.userName)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun cancelledAgreementSignsNobodyIn() {
        val screen = register()
        screen.tap(R.id.btn_wechat_login)
        // Cancelling leaves the box unticked, nobody signed in and the screen open.
        answer(R.id.btn_cancel)
        assertFalse(screen.requireViewById<CheckBox>(R.id.checkbox).isChecked)
        assertFalse(UserManager.isLoggedIn())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun wrongCodeIsRefused() {
        val screen = phoneScreen()
        screen.tap(R.id.click_area)
        // Picks a code certain to differ from the sent one: 111111 when the sent code is 000000,
        // otherwise 000000.
        screen.view(R.id.edit_code).text = if (sentCode() == "000000") "111111" else "000000"
        screen.tap(R.id.btn_phone_register)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        assertFalse(UserManager.isLoggedIn())
        assertFalse(screen.isFinishing)
    }

    @Test
    fun codeCanBeSentAgainAfterTheCountdown() {
        val screen = phoneScreen()
        assertFalse(screen.view(R.id.btn_send_code).isEnabled)
        // Advancing the looper clock by 61 seconds runs every tick of the 60-second countdown plus
        // one, which clears the label and re-enables sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("", screen.view(R.id.text_count_down).text.toString())
        assertTrue(screen.view(R.id.btn_send_code).isEnabled)
    }

    @Test
    fun deletionCountsDownThenLogsOut() {
        val dialog = deletionDialog()
        val button = dialog.view(R.id.logout_button)
        // The dialog opens with a 5-second countdown in the button label, and the button stays
        // disabled until the countdown ends.
        assertEquals("注销（5s）", button.text.toString())
        assertFalse(button.isEnabled)
        waitFor(button, "注销")
        assertTrue(button.isEnabled)
        button.tap()
        assertFalse(UserManager.isLoggedIn())
        assertFalse(dialog.isShowing)
        // After logout the hub hides its deletion row.
        assertEquals(View.GONE, hub.view(R.id.row_delete_account).visibility)
    }

    @Test
    fun dismissStopsTheDeletionCountdown() {
        val dialog = deletionDialog()
        val button = dialog.view(R.id.logout_button)
        // Waiting for the first tick proves the countdown was running before it is stopped.
        waitFor(button, "注销（4s）")
        dialog.dismiss()
        idle()
        // 2.5 seconds of real time covers at least two more one-second ticks, so a label still at
        // 4s shows that dismissing cancelled the countdown.
        Thread.sleep(2500)
        idle()
        assertEquals("注销（4s）", button.text.toString())
    }

    @Test
    fun guestsSeeNoDeletionRow() {
        val browser = browser()
        menu(browser).tap(R.id.btn_setting)
        hub = next(browser, SettingActivity::class.java)
        // A guest reaches the hub by the same path, but the deletion row is hidden.
        assertEquals(View.GONE, hub.view(R.id.row_delete_account).visibility)
    }
}
