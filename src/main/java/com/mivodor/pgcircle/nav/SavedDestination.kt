/*
 * Shows the saved screen, whose only action returns to the home route.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

import com.mivodor.pgcircle.ui.saved.SavedScreen

class SavedDestination(private val nav: NavHostController) {
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Pops all entries above HOME while keeping HOME, rather than just the top entry.
        val onBack = remember<() -> Unit>(nav) { { nav.popBackStack(Routes.HOME, false) } }
        SavedScreen(onBack)
    }
}
