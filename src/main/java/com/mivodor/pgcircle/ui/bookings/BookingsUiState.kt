/*
 * Bookings screen state: load flag, error text and the current booking snapshot.
 */
package com.mivodor.pgcircle.ui.bookings

import com.mivodor.pgcircle.data.CurrentBookingSnapshot

data class BookingsUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val current: CurrentBookingSnapshot? = null,
)
