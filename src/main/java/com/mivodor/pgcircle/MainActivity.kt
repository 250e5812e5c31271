/*
 * Picks the first screen from the stored session. While `session.current()` is still running, a
 * spinner is shown. After that, navigation starts at onboarding if no session is stored, or at
 * home otherwise.
 */
package com.mivodor.pgcircle

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.activity.ComponentActivity
import com.mivodor.pgcircle.data.SessionStore
import com.mivodor.pgcircle.nav.AppNav
import com.mivodor.pgcircle.nav.Routes
import com.mivodor.pgcircle.ui.theme.PGCircleTheme
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    @Inject lateinit var session: SessionStore

    override fun onCreate(savedInstanceState: Bundle?) {
        // `super.onCreate` must run first, because Hilt injects `session` there. Reading the
        // lateinit field before that would throw.
        super.onCreate(savedInstanceState)
        setTheme(R.style.Theme_PGCircle)
        setContent {
            PGCircleTheme {
                Surface(Modifier.fillMaxSize()) {
                    // "" while loading, null when no session is stored
                    val token by produceState<String?>(initialValue = "") { value = session.current() }
                    // `produceState` updates `token` once the read finishes, so this branch runs
                    // again with null or a token.
                    when (token) {
                        "" -> CircularProgressIndicator()
                        null -> AppNav(Routes.ONBOARDING)
                        else -> AppNav(Routes.HOME)
                    }
                }
            }
        }
    }
}
