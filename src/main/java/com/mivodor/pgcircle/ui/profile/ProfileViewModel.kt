/*
 * Loads the current user's name, role and trust score into a state flow for the profile screen,
 * and clears the session on logout. refresh merges AuthApi.me with the student dashboard into
 * ProfileUiState.
 */
package com.mivodor.pgcircle.ui.profile

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivodor.pgcircle.data.AuthApi
import com.mivodor.pgcircle.data.SessionStore
import com.mivodor.pgcircle.data.StudentApi
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileViewModel @Inject constructor(
    private val auth: AuthApi,
    private val student: StudentApi,
    private val session: SessionStore,
) : ViewModel() {

    private val _state = MutableStateFlow(ProfileUiState())
    val state: StateFlow<ProfileUiState> = _state.asStateFlow()

    /**
     * Starts the first load at construction, so state leaves its loading default without a call
     * from the screen.
     */
    init { refresh() }

    fun refresh() {
        viewModelScope.launch {
            try {
                // If me() throws, the dashboard is skipped and the catch keeps earlier fields,
                // only setting loading and error.
                val me = auth.me()
                // A failing dashboard call only leaves the trust score empty.
                val dashboard = runCatching { student.dashboard() }.getOrNull()
                // Without a user, the name comes from the session store and role becomes guest.
                _state.update {
                    it.copy(
                        loading = false,
                        error = null,
                        displayName = me.user?.full_name ?: session.displayName.first(),
                        role = me.user?.role ?: "guest",
                        trustScore = dashboard?.trust_score,
                    )
                }
            } catch (e: Exception) {
                _state.update { it.copy(loading = false, error = e.message) }
            }
        }
    }

    fun logout(onDone: () -> Unit) {
        viewModelScope.launch {
            // A failed remote logout is ignored, so the local session is still cleared and onDone
            // still runs.
            runCatching { auth.logout() }
            session.clear()
            onDone()
        }
    }
}
