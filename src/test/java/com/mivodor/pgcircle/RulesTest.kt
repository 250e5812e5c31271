/*
 * Tests view-model rules and the session interceptor directly, without launching MainActivity.
 * AppRule(launch = false) still starts StandInServer and stores any @Session, and the app's own
 * Retrofit and AuthApi are built against it. Work that the view models start is driven by
 * idleUntil, which idles Robolectric's main looper rather than waiting on the Compose rule. One
 * test swaps in a MarketplaceRepository whose calls wait on deferreds that the test completes by
 * hand, so it can choose the order in which loads finish.
 */
package com.mivodor.pgcircle

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.mivodor.pgcircle.data.HostelDto
import com.mivodor.pgcircle.data.HotDealDto
import com.mivodor.pgcircle.data.MarketplaceRepository
import com.mivodor.pgcircle.data.NetworkModule
import com.mivodor.pgcircle.data.PgcSessionInterceptor
import com.mivodor.pgcircle.data.SessionModule
import com.mivodor.pgcircle.ui.detail.DetailViewModel
import com.mivodor.pgcircle.ui.login.LoginStep
import com.mivodor.pgcircle.ui.login.LoginViewModel
import com.mivodor.pgcircle.ui.marketplace.MarketplaceViewModel
import com.mivodor.pgcircle.ui.profile.ProfileViewModel
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RulesTest {
    @get:Rule val app = AppRule(launch = false)

    @Test
    fun loginKeepsLastTenPhoneDigitsAndSixCodeDigits() {
        val vm = LoginViewModel(app.auth(), app.session)
        // Example: "+91 98765-43210" holds twelve digits and only the last ten, 9876543210, are
        // expected to be kept; "12a34 5678" holds eight digits and only the first six, 123456, are
        // expected.
        vm.onPhone("+91 98765-43210")
        assertEquals("9876543210", vm.state.value.phone)
        vm.onCode("12a34 5678")
        assertEquals("123456", vm.state.value.code)
    }

    @Test
    fun loginValidationErrorsStopBeforeTheServer() {
        val vm = LoginViewModel(app.auth(), app.session)
        vm.onPhone("98765")
        // Five digits must fail before any request, so sending stays false. The verify calls that
        // follow check the code length first and then the missing name, and the step is expected
        // to stay PHONE because no send succeeded.
        vm.sendOtp()
        assertEquals("Enter a valid 10-digit mobile", vm.state.value.error)
        assertFalse(vm.state.value.sending)
        vm.onCode("123")
        vm.verifyOtp {}
        assertEquals("Enter the 6-digit code", vm.state.value.error)
        vm.onCode("123456")
        vm.verifyOtp {}
        assertEquals("Enter your name", vm.state.value.error)
        assertEquals(LoginStep.PHONE, vm.state.value.step)
    }

    @Test
    fun detailWithoutHostelIdReportsIt() {
        val vm = DetailViewModel(NetworkModule.hostelApi(app.retrofit()), SavedStateHandle())
        assertFalse(vm.state.value.loading)
        assertEquals("Missing hostel id", vm.state.value.error)
    }

    @Test
    @Session("9000000001")
    fun interceptorAddsStoredSessionUnlessTheRequestHasOne() {
        // Only PgcSessionInterceptor is added, so any X-PGC-Session header comes from the request
        // or from it. The stored token gets 200 from /me; a header already set on the request is
        // expected to be kept, so the bad value gets 401; and after clear() there is nothing left
        // to add, so the answer is 401 again.
        val client = OkHttpClient.Builder().addInterceptor(PgcSessionInterceptor(app.session)).build()
        fun me(header: String?) = Request.Builder().url(app.baseUrl + "api/auth/me")
            .apply { header?.let { header("X-PGC-Session", it) } }.build()
            .let { client.newCall(it).execute().use { r -> r.code } }
        assertEquals(200, me(null))
        assertEquals(401, me("not-a-session"))
        runBlocking { app.session.clear() }
        assertEquals(401, me(null))
    }

    @Test
    fun marketplaceKeepsTheNewestFilterWhenAnOlderLoadFinishesLast() {
        val pending = mutableMapOf<String?, CompletableDeferred<List<HostelDto>>>()
        val vm = MarketplaceViewModel(object : MarketplaceRepository {
            override suspend fun hostels(area: String?, gender: String?) =
                CompletableDeferred<List<HostelDto>>().also { pending[gender] = it }.await()
            override suspend fun hotDeals(area: String?) = emptyList<HotDealDto>()
        })
        // The first load, with gender null, must be pending before the filter changes. The girls
        // load is then completed first and the older null load last, yet the state must still hold
        // the girls list with no error.
        idleUntil { null in pending }
        vm.setGender("girls")
        idleUntil { "girls" in pending }
        val girls = listOf(HostelDto(1, "Girls PG"))
        pending.getValue("girls").complete(girls)
        pending.getValue(null).complete(listOf(HostelDto(2, "Any PG")))
        idleUntil { !vm.state.value.loading }
        assertEquals(girls, vm.state.value.hostels)
        assertNull(vm.state.value.error)
    }

    @Test
    @Session("9000000001")
    fun profileRefreshThatSucceedsClearsTheEarlierError() {
        val r = app.retrofit(NetworkModule.okHttp(PgcSessionInterceptor(app.session)))
        app.server.maintenance = true
        val vm = ProfileViewModel(SessionModule.authApi(r), NetworkModule.studentApi(r), app.session)
        idleUntil { !vm.state.value.loading }
        assertNotNull(vm.state.value.error)
        app.server.maintenance = false
        vm.refresh()
        idleUntil { vm.state.value.displayName != null }
        assertEquals("Ananya Rao", vm.state.value.displayName)
        assertNull(vm.state.value.error)
    }

    /** Runs the main looper until [done] holds, for up to 10 s. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
