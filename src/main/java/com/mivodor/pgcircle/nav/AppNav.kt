/*
 * Builds the single navigation host and the bottom bar around it. The current back-stack entry is
 * read as state, so each navigation recomposes the bar with the new route. tabs decides both
 * whether the bar shows and which items it lists. Most destinations come from
 * LoginDestination(nav) and its like, whose result is called with the composable scope and the
 * back-stack entry.
 */
package com.mivodor.pgcircle.nav

import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.mivodor.pgcircle.ui.onboarding.OnboardingScreen
import com.mivodor.pgcircle.ui.search.SearchScreen

/**
 * Each tab is a route, a label and an icon. The order of this list is the order of the bar's
 * items.
 */
private val tabs: List<Triple<String, String, ImageVector>> = listOf(
    Triple(Routes.HOME, "Home", Icons.Filled.Home),
    Triple(Routes.SEARCH, "Search", Icons.Filled.Search),
    Triple(Routes.SAVED, "Saved", Icons.Filled.Favorite),
    Triple(Routes.BOOKINGS, "Bookings", Icons.Filled.DateRange),
    Triple(Routes.PROFILE, "Profile", Icons.Filled.Person),
)

/**
 * The app's navigation graph. The bottom bar shows only while one of the five tabs is on top.
 */
@Composable
fun AppNav(startDestination: String) {
    val nav = rememberNavController()
    // Reading the entry as state makes this composable recompose on each navigation, so route and
    // the selected item follow the back stack.
    val current by nav.currentBackStackEntryAsState()
    // Null until the graph has a destination. A null route matches no tab, so the bar stays
    // hidden.
    val route = current?.destination?.route
    Scaffold(
        bottomBar = {
            if (tabs.any { it.first == route }) {
                NavigationBar {
                    tabs.forEach { (tab, label, icon) ->
                        NavigationBarItem(
                            selected = route == tab,
                            onClick = {
                                nav.navigate(tab) {
                                    // Popping to HOME with saveState saves the stack of the tab
                                    // being left. launchSingleTop avoids a duplicate when the tab
                                    // is already on top, and restoreState brings back the picked
                                    // tab's saved stack. Example: Home, then Search, then a
                                    // detail; tapping Saved saves Search and the detail and pushes
                                    // Saved; tapping Search again restores Search with the detail
                                    // on top.
                                    popUpTo(Routes.HOME) { saveState = true }
                                    launchSingleTop = true
                                    restoreState = true
                                }
                            },
                            icon = { Icon(icon, contentDescription = null) },
                            label = { Text(label) },
                        )
                    }
                }
            }
        },
    ) { inner ->
        NavHost(nav, startDestination = startDestination, modifier = Modifier.padding(inner)) {
            composable(Routes.ONBOARDING) {
                // The inclusive pop removes onboarding from the stack, so Back from login does not
                // return to it.
                OnboardingScreen(onGetStarted = {
                    nav.navigate(Routes.LOGIN) { popUpTo(Routes.ONBOARDING) { inclusive = true } }
                })
            }
            composable(Routes.LOGIN) { LoginDestination(nav)(this, it) }
            composable(Routes.HOME) { MarketplaceDestination(nav)(this, it) }
            // A hostel tap pushes the detail route that Routes.detail builds from the hostel id.
            composable(Routes.SEARCH) { SearchScreen(onHostelClick = { id -> nav.navigate(Routes.detail(id)) }) }
            composable(Routes.SAVED) { SavedDestination(nav)(this, it) }
            composable(Routes.BOOKINGS) { BookingsDestination(nav)(this, it) }
            composable(Routes.PROFILE) { ProfileDestination(nav)(this, it) }
            // DETAIL and APPLY are not tabs, so the bar hides while either one is on top.
            composable(Routes.DETAIL) { DetailDestination(nav)(this, it) }
            composable(Routes.APPLY) { ApplyDestination(nav)(this, it) }
        }
    }
}
