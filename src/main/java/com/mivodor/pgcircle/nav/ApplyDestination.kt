/*
 * Shows the hostel application screen for the route's hostel id and wires its back and bookings
 * actions to the shared navigation controller.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.apply.ApplyScreen

class ApplyDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // A missing or non-numeric hostelId, such as "abc", falls back to 0.
        val id = entry.arguments?.getString("hostelId")?.toIntOrNull() ?: 0
        val onBack = remember<() -> Unit>(nav) { { nav.popBackStack() } }
        val onBookings = remember(nav) { { nav.navigate(Routes.BOOKINGS) { popUpTo(Routes.HOME) } } }
        ApplyScreen(id, onBack, onBookings)
    }
}
