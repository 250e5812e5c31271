/*
 * Decoded ticker reply; an absent ticker field yields an empty list.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class FomoResponse(
    val ok: Boolean,
    val ticker: List<FomoItemDto> = emptyList()
)
