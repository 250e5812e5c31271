/*
 * Shows hostel details and sends booking to the apply route for the hostel id read from the route.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.detail.DetailScreen

class DetailDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val id = entry.arguments?.getString("hostelId")?.toIntOrNull() ?: 0
        val onBack = remember<() -> Unit>(nav) { { nav.popBackStack() } }
        // The passed Int is ignored in favour of the route id, which is therefore a remember key.
        val onBook = remember(nav, id) { { _: Int -> nav.navigate(Routes.apply(id)) } }
        DetailScreen(onBack, onBook)
    }
}
