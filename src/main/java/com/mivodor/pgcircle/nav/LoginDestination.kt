/*
 * Shows the login screen and moves to the home route when it reports a login.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.login.LoginScreen

class LoginDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Popping up to LOGIN inclusively removes the login entry, so back from home does not
        // return here.
        val onLogin = remember(nav) { { nav.navigate(Routes.HOME) { popUpTo(Routes.LOGIN) { inclusive = true } } } }
        LoginScreen(onLogin)
    }
}
