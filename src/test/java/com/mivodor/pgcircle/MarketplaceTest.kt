/*
 * Checks the marketplace home and search against the hostels and hot deals that StandInServer
 * reads from its data file, all as the signed-in 9000000001. Hostel rows are found by ITEM_PREFIX
 * plus the hostel id through item(), and rows further down are reached with performScrollToNode
 * before they are read or counted. Filters and search are judged by an old row disappearing before
 * the new rows are counted, so a count is never taken on the list from before the change.
 */
package com.mivodor.pgcircle

import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelectable
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import com.mivodor.pgcircle.ui.marketplace.MarketplaceTags
import com.mivodor.pgcircle.ui.search.SearchTags
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MarketplaceTest {
    @get:Rule val app = AppRule()
    private val c get() = app.compose
    private fun item(id: Int) = MarketplaceTags.ITEM_PREFIX + id

    @Test
    @Session("9000000001")
    fun showsHostelsAndHotDeals() {
        c.waitForTag(MarketplaceTags.HOT_DEALS)
        c.onNodeWithText("−20%", substring = true).assertExists()
        c.onNodeWithText("3 beds left").assertExists()
        c.onNodeWithTag(MarketplaceTags.LIST).performScrollToNode(hasTestTag(item(105)))
        c.onNodeWithText("Green Leaf Ladies PG").assertExists()
    }

    @Test
    @Session("9000000001")
    fun genderChipFiltersAndNoMatchShowsEmpty() {
        c.waitForTag(MarketplaceTags.HOT_DEALS)
        c.onNode(hasText("Girls") and isSelectable()).performClick()
        // Waiting for hostel 101 to leave keeps the count below from running on the unfiltered
        // list; with 105 scrolled into view, exactly two rows are expected for Girls.
        c.waitGone(item(101))
        c.onNodeWithTag(MarketplaceTags.LIST).performScrollToNode(hasTestTag(item(105)))
        c.onAllNodes(tagStartsWith(MarketplaceTags.ITEM_PREFIX)).assertCountEquals(2)
        c.onNode(hasText("Co-living") and isSelectable()).performClick()
        c.waitForTag(MarketplaceTags.EMPTY)
    }

    @Test
    @Session("9000000001")
    fun serverErrorShowsErrorViewAndRetryReloads() {
        c.waitForTag(MarketplaceTags.HOT_DEALS)
        // While maintenance is on, StandInServer answers 503 to every request, so the reload
        // started by the Boys chip fails. Turning it off before Retry lets that reload bring
        // hostel 101 back.
        app.server.maintenance = true
        c.onNode(hasText("Boys") and isSelectable()).performClick()
        c.waitForText("Retry")
        c.onNodeWithText("HTTP 503", substring = true).assertExists()
        app.server.maintenance = false
        c.onNodeWithText("Retry").performClick()
        c.waitForTag(item(101))
    }

    @Test
    @Session("9000000001")
    fun searchShowsOnlyTheTypedArea() {
        c.waitForTag(MarketplaceTags.HOT_DEALS)
        c.openTab("Search")
        c.waitForTag(SearchTags.INPUT)
        c.onNodeWithTag(SearchTags.INPUT).performTextInput("madhapur")
        c.waitGone(item(103))
        c.waitForTag(item(101))
        c.onAllNodes(tagStartsWith(MarketplaceTags.ITEM_PREFIX)).assertCountEquals(2)
        c.onNodeWithTag(item(102)).assertExists()
    }
}
