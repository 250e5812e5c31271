/*
 * Drives the booking path end to end against StandInServer through AppRule: each test stores a
 * session through @Session, MainActivity launches, and the test then waits on a test tag or text
 * before acting, because every screen fills in from HTTP calls. The tests cover a hostel's detail
 * and the apply steps leading into Bookings, a booking that opens its hostel again, the empty and
 * signed-out texts on Bookings, and Saved's button back to home.
 */
package com.mivodor.pgcircle

import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.mivodor.pgcircle.ui.apply.ApplyTags
import com.mivodor.pgcircle.ui.bookings.BookingsTags
import com.mivodor.pgcircle.ui.detail.DetailTags
import com.mivodor.pgcircle.ui.marketplace.MarketplaceTags
import com.mivodor.pgcircle.ui.saved.SavedTags
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookingFlowTest {
    @get:Rule val app = AppRule()
    private val c get() = app.compose

    @Test
    @Session("9000000001")
    fun detailShowsHostelAndApplyStepsLeadToBookings() {
        c.waitForTag(MarketplaceTags.ITEM_PREFIX + 101)
        c.onNodeWithTag(MarketplaceTags.ITEM_PREFIX + 101).performClick()
        c.waitForTag(DetailTags.APPLY)
        c.onNodeWithText("Madhapur, Hyderabad").assertExists()
        c.onNodeWithText("₹8,500 /mo · Deposit 2 months").assertExists()
        c.onNodeWithText("★ 4.5 (128 reviews)").assertExists()
        c.onNodeWithText("Deposit Shield", substring = true).assertExists()
        c.onNodeWithText("Inorbit Mall, Durgam Cheruvu metro").assertExists()
        c.onNodeWithTag(DetailTags.APPLY).performClick()
        c.waitForTag(ApplyTags.ROOT)
        c.onNodeWithText("Choose a room type").assertExists()
        // SUBMIT is pressed twice: the first press leaves the room-type step for move-in details,
        // and the second reaches a summary showing hostel #101, whose send button is found by its
        // text, not a tag.
        c.onNodeWithTag(ApplyTags.SUBMIT).performClick()
        c.onNodeWithText("Move-in details").assertExists()
        c.onNodeWithTag(ApplyTags.SUBMIT).performClick()
        c.onNodeWithText("#101").assertExists()
        c.onNodeWithText("Send application →").performClick()
        c.waitForTag(BookingsTags.ROOT)
    }

    @Test
    @Session("9000000001")
    fun bookingShowsItsHostelAndOpensIt() {
        c.openTab("Bookings")
        c.waitForText("Lotus Girls Hostel")
        c.onNodeWithText("Status: confirmed").assertExists()
        c.onNodeWithText("Lotus Girls Hostel").performClick()
        c.waitForTag(DetailTags.APPLY)
        c.onNodeWithText("Hitech City metro").assertExists()
    }

    @Test
    @Session("9000000002")
    fun noBookingShowsEmptyText() {
        c.openTab("Bookings")
        c.waitForText("No active booking yet. Find a PG?")
    }

    @Test
    @Session
    fun sessionTheServerRefusesShowsSignInMessage() {
        c.openTab("Bookings")
        c.waitForText("Not signed in yet — sign in to see your bookings.")
    }

    @Test
    @Session("9000000002")
    fun savedBrowseReturnsHome() {
        c.openTab("Saved")
        c.waitForTag(SavedTags.ROOT)
        c.onNodeWithText("Browse PGs").performClick()
        c.waitForTag(MarketplaceTags.HOT_DEALS)
    }
}
