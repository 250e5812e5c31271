package com.mivodor.pgcircle.ui.bookings

/** Stable testTags for the Bookings screen. */
object BookingsTags {
    /**
     * Tests find nodes by these values, so changing one breaks them.
     */
    const val ROOT: String = "bookings_root"
    const val LOADING: String = "bookings_loading"
    const val EMPTY: String = "bookings_empty"
}
