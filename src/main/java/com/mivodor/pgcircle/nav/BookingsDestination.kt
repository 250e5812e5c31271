/*
 * Shows the bookings list, returning to home on back and opening a hostel's detail route for a
 * clicked item id.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.bookings.BookingsScreen

class BookingsDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Pops every entry above HOME but keeps HOME itself, since inclusive is false.
        val onBack = remember<() -> Unit>(nav) { { nav.popBackStack(Routes.HOME, false) } }
        val onItemClick = remember(nav) { { id: Int -> nav.navigate(Routes.detail(id)) } }
        BookingsScreen(onBack, onItemClick)
    }
}
