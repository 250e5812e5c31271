/*
 * Holds what the profile screen shows, starting in the loading state.
 */
package com.mivodor.pgcircle.ui.profile

data class ProfileUiState(
    val loading: Boolean = true,
    val displayName: String? = null,
    val role: String? = null,
    val trustScore: Int? = null,
    val error: String? = null,
)
