/*
 * Detail screen state: load flag, error text and the loaded hostel.
 */
package com.mivodor.pgcircle.ui.detail

import com.mivodor.pgcircle.data.HostelDetailDto

data class DetailUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val hostel: HostelDetailDto? = null,
)
