/*
 * Checks the Profile tab against users that StandInServer knows: the signed-in user's name, role
 * and trust score; logout clearing the stored session and returning to login; and a user whose
 * name is stored only on the device through @Session(name = …), which the screen is expected to
 * show.
 */
package com.mivodor.pgcircle

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mivodor.pgcircle.ui.login.LoginTags
import com.mivodor.pgcircle.ui.profile.ProfileTags
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    @get:Rule val app = AppRule()
    private val c get() = app.compose

    private fun openProfile() {
        c.openTab("Profile")
        c.waitForTag(ProfileTags.ROOT)
    }

    @Test
    @Session("9000000001")
    fun showsUserAndLogoutReturnsToLogin() {
        openProfile()
        c.waitForText("Trust score: 82")
        c.onNodeWithText("Ananya Rao").assertExists()
        c.onNodeWithText("Student").assertExists()
        c.onNodeWithTag(ProfileTags.LOGOUT).performClick()
        c.waitForTag(LoginTags.ROOT)
        // Logout must empty SessionStore as well as change screens.
        assertNull(runBlocking { app.session.current() })
    }

    @Test
    @Session("9000000003", name = "Meera Iyer")
    fun userWithoutNameOnServerShowsStoredName() {
        openProfile()
        c.waitForText("Trust score: 50")
        c.onNodeWithText("Meera Iyer").assertExists()
    }
}
