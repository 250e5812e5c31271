/*
 * Route strings for each screen; detail and apply pair a placeholder pattern with a builder that
 * fills in the hostel id.
 */
package com.mivodor.pgcircle.nav

object Routes {
    const val ONBOARDING = "onboarding"
    const val LOGIN = "login"
    const val HOME = "home"
    const val SEARCH = "search"
    const val SAVED = "saved"
    const val BOOKINGS = "bookings"
    const val PROFILE = "profile"

    const val DETAIL = "detail/{hostelId}"
    /**
     * detail(7) yields "detail/7", which matches DETAIL with hostelId 7.
     */
    fun detail(hostelId: Int) = "detail/$hostelId"

    const val APPLY = "apply/{hostelId}"
    fun apply(hostelId: Int) = "apply/$hostelId"
}
