package com.mivodor.pgcircle

import android.content.Context
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithTag
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.mivodor.pgcircle.data.NetworkModule
import com.mivodor.pgcircle.data.SendOtpReq
import com.mivodor.pgcircle.data.SessionModule
import com.mivodor.pgcircle.data.SessionStore
import com.mivodor.pgcircle.data.VerifyOtpReq
import com.mivodor.pgcircle.ui.marketplace.MarketplaceTags
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.rules.TestRule
import org.junit.runner.Description
import org.junit.runners.model.Statement
import pgcircle.stubs.StandInServer

/**
 * The session stored when the app starts: [phone] signed in on the stand-in (blank: a token the
 * server never issued), and [name] stored as the user's name when given.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class Session(val phone: String = "", val name: String = "")

/**
 * Starts the stand-in server on a free loopback port, points the app at it, stores the test's
 * [Session] (or none), then launches MainActivity when [launch] is set.
 */
class AppRule(private val launch: Boolean = true) : TestRule {
    lateinit var server: StandInServer
    lateinit var baseUrl: String
    val compose = createAndroidComposeRule<MainActivity>()
    val session by lazy { SessionStore(ApplicationProvider.getApplicationContext<Context>()) }

    override fun apply(base: Statement, description: Description) = object : Statement() {
        override fun evaluate() {
            server = StandInServer(File("stubs/pgcircle-data.json"))
            baseUrl = "http://127.0.0.1:${server.start()}/"
            System.setProperty("pgcircle.baseUrl", baseUrl)
            try {
                runBlocking { session.clear() }
                description.getAnnotation(Session::class.java)?.let { store(it) }
                (if (launch) compose.apply(base, description) else base).evaluate()
            } finally {
                server.stop()
                System.clearProperty("pgcircle.baseUrl")
            }
        }
    }

    /** The app's own Retrofit, pointed at the stand-in through [client]. */
    fun retrofit(client: OkHttpClient = OkHttpClient()) = NetworkModule.retrofit(baseUrl, client, NetworkModule.json())

    /** The app's own AuthApi, pointed at the stand-in. */
    fun auth() = SessionModule.authApi(retrofit())

    private fun store(s: Session) = runBlocking {
        if (s.phone.isEmpty()) return@runBlocking session.save("never-issued", null)
        val auth = auth()
        val code = auth.sendOtp(SendOtpReq(s.phone)).debug_code!!
        val r = auth.verifyOtp(VerifyOtpReq(s.phone, code))
        session.save(r.token!!, if (s.name.isEmpty()) r.user else r.user?.copy(full_name = s.name))
    }
}

/** Opens the bottom bar's tab with this [label], once home is showing. */
fun ComposeTestRule.openTab(label: String) {
    waitForTag(MarketplaceTags.ROOT)
    onNode(hasText(label) and hasClickAction()).performClick()
}

fun ComposeTestRule.waitForTag(tag: String) =
    waitUntil(15_000) { onAllNodesWithTag(tag).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitForText(text: String, substring: Boolean = false) =
    waitUntil(15_000) { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

fun ComposeTestRule.waitGone(tag: String) =
    waitUntil(15_000) { onAllNodesWithTag(tag).fetchSemanticsNodes().isEmpty() }

/** Any node that carries a test tag starting with [prefix]. */
fun tagStartsWith(prefix: String) = SemanticsMatcher("tag starts with $prefix") {
    it.config.getOrNull(SemanticsProperties.TestTag)?.startsWith(prefix) == true
}
