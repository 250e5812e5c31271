/*
 * Shows the marketplace listing and opens the detail route for whichever hostel id a clicked item
 * reports.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.marketplace.MarketplaceScreen

class MarketplaceDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Keyed on nav only, the same lambda survives recompositions while the controller stays
        // unchanged.
        val onItemClick = remember(nav) { { id: Int -> nav.navigate(Routes.detail(id)) } }
        MarketplaceScreen(onItemClick)
    }
}
