package com.mivodor.pgcircle

import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Starts the app as a user would here, on its host Robolectric: the stand-in server from stubs/,
 * then MainActivity pointed at it; prints the first screen's texts and test tags once it is idle.
 * Run by the README's start command; the default test patterns leave it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @get:Rule val app = AppRule()

    @Test
    fun launch() {
        app.compose.waitUntil(15_000) { app.compose.onAllNodes(tagStartsWith("")).fetchSemanticsNodes().isNotEmpty() }
        app.compose.waitForIdle()
        println(app.compose.onRoot(useUnmergedTree = true).printToString())
    }
}
