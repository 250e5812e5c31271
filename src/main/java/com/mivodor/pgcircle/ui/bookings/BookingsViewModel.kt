/*
 * Loads the current booking from the student dashboard into one state flow that the screen
 * observes. Each refresh marks loading and clears the error, then a coroutine fetches and writes
 * either the booking or an error message.
 */
package com.mivodor.pgcircle.ui.bookings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivodor.pgcircle.data.StudentApi

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Bookings tab: shows the student's current booking, taken from the student
 * dashboard. Read-only.
 */
class BookingsViewModel @Inject constructor(
    private val api: StudentApi,
) : ViewModel() {

    private val _state = MutableStateFlow(BookingsUiState())
    val state: StateFlow<BookingsUiState> = _state.asStateFlow()

    init { refresh() }

    fun refresh() {
        // This is set before the coroutine starts, so the screen shows loading before the fetch
        // begins.
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                val r = api.dashboard()
                _state.update { it.copy(loading = false, current = r.current_booking) }
            } catch (e: Exception) {
                // Any booking loaded earlier stays in state. A null exception message becomes "Not
                // signed in".
                _state.update { it.copy(loading = false, error = e.message ?: "Not signed in") }
            }
        }
    }
}
