/*
 * Shows the profile screen and sends a logout to the login route.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.profile.ProfileScreen

class ProfileDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // The navigate call is remembered per controller, so ProfileScreen gets a stable callback
        // across recompositions.
        val onLogout = remember(nav) {
            { nav.navigate(Routes.LOGIN) { popUpTo(0) } }
        }
        ProfileScreen(onLogout)
    }
}
