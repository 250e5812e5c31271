/*
 * Loads one hostel's detail into a state flow that the screen observes. The hostel is chosen by
 * the "hostelId" navigation argument, which is parsed once at construction. Each refresh either
 * stops early on a missing id, or fetches in a coroutine and then writes the hostel or an error.
 */
package com.mivodor.pgcircle.ui.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.mivodor.pgcircle.data.HostelApi

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class DetailViewModel @Inject constructor(
    private val api: HostelApi,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // Navigation argument arrives as a string; 0 means missing or invalid.
    private val hostelId: Int = savedStateHandle.get<String>("hostelId")?.toIntOrNull() ?: 0

    private val _state = MutableStateFlow(DetailUiState())
    val state: StateFlow<DetailUiState> = _state.asStateFlow()

    init { refresh() }

    fun refresh() {
        // No request is made here. For example, "abc", "0" or an absent argument all give 0 and
        // end with this error.
        if (hostelId == 0) {
            _state.update { it.copy(loading = false, error = "Missing hostel id") }
            return
        }
        _state.update { it.copy(loading = true, error = null) }
        viewModelScope.launch {
            try {
                val r = api.detail(hostelId)
                _state.update { it.copy(loading = false, hostel = r.hostel) }
            } catch (e: Exception) {
                // Any hostel loaded earlier stays in state. A null exception message falls back to
                // "Could not load PG".
                _state.update { it.copy(loading = false, error = e.message ?: "Could not load PG") }
            }
        }
    }
}
