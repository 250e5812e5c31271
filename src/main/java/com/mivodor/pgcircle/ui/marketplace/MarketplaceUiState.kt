package com.mivodor.pgcircle.ui.marketplace

import com.mivodor.pgcircle.data.HostelDto
import com.mivodor.pgcircle.data.HotDealDto

/**
 * UI state for the Hunter Marketplace screen.
 */
data class MarketplaceUiState(
    val loading: Boolean = true,
    val error: String? = null,
    val hostels: List<HostelDto> = emptyList(),
    val hotDeals: List<HotDealDto> = emptyList(),
    val area: String? = null,
    val gender: String? = null
) {
    /** True when nothing is loading and no error is set. */
    val isIdle: Boolean get() = !loading && error == null
}
