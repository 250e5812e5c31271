/*
 * Covers start-up and sign-in through the real screens: with no @Session the app opens onboarding,
 * and with one it opens home. requestCode walks from onboarding to the code step and reads the
 * code from the tap-to-fill hint, because StandInServer draws a fresh random code for each send.
 * The sign-in tests then check three cases: a new phone that must give a name, a known phone that
 * is asked for none, and a wrong code that shows the server's error message.
 */
package com.mivodor.pgcircle

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.mivodor.pgcircle.ui.login.LoginTags
import com.mivodor.pgcircle.ui.marketplace.MarketplaceTags
import com.mivodor.pgcircle.ui.onboarding.OnboardingTags
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartAndLoginTest {
    @get:Rule val app = AppRule()
    private val c get() = app.compose

    @Test
    fun noStoredSessionOpensOnboarding() {
        c.waitForTag(OnboardingTags.ROOT)
        c.onNodeWithText("Get started").assertIsDisplayed()
    }

    @Test
    @Session("9000000001")
    fun storedSessionOpensHome() {
        c.waitForTag(MarketplaceTags.ROOT)
    }

    /** Onboarding to the code step; returns the code the stand-in issued, as the screen shows it. */
    private fun requestCode(phone: String): String {
        c.waitForTag(OnboardingTags.GET_STARTED)
        c.onNodeWithTag(OnboardingTags.GET_STARTED).performClick()
        c.waitForTag(LoginTags.PHONE)
        c.onNodeWithTag(LoginTags.PHONE).performTextInput(phone)
        c.onNodeWithTag(LoginTags.SEND_BTN).performClick()
        c.waitForTag(LoginTags.CODE)
        c.onNodeWithText("Code sent to +91 $phone").assertIsDisplayed()
        val tap = c.onNodeWithText(" — tap to fill", substring = true).fetchSemanticsNode()
        // The first run of six digits in the hint's text is taken as the code.
        return Regex("\\d{6}").find(tap.config[SemanticsProperties.Text].first().text)!!.value
    }

    @Test
    fun newPhoneGivesNameAndSignsIn() {
        val code = requestCode("9876543210")
        // the send notice
        c.onNodeWithText("Your login code: $code").assertIsDisplayed()
        c.onNodeWithTag(LoginTags.NAME).performTextInput("Kiran Kumar")
        // Tapping the hint fills the code field, so no code is typed. The name has to be entered
        // first, because StandInServer refuses to create an account for a new phone without one.
        c.onNodeWithText(" — tap to fill", substring = true).performClick()
        c.onNodeWithTag(LoginTags.VERIFY_BTN).performClick()
        c.waitForTag(MarketplaceTags.ROOT)
        assertNotNull(runBlocking { app.session.current() })
        assertEquals("Kiran Kumar", runBlocking { app.session.displayName.first() })
    }

    @Test
    fun knownPhoneNeedsNoName() {
        requestCode("9000000002")
        c.onNodeWithTag(LoginTags.NAME).assertDoesNotExist()
        c.onNodeWithText(" — tap to fill", substring = true).performClick()
        c.onNodeWithTag(LoginTags.VERIFY_BTN).performClick()
        c.waitForTag(MarketplaceTags.ROOT)
    }

    @Test
    fun wrongCodeShowsServerError() {
        val code = requestCode("9000000002")
        // Any six digits other than the issued code count as wrong. Switching to 222222 when the
        // issued code happens to be 111111 keeps the guess from matching.
        c.onNodeWithTag(LoginTags.CODE).performTextInput(if (code == "111111") "222222" else "111111")
        c.onNodeWithTag(LoginTags.VERIFY_BTN).performClick()
        c.waitForTag(LoginTags.ERROR)
        c.onNodeWithTag(LoginTags.ERROR).assertTextEquals("Wrong or expired code")
    }
}
