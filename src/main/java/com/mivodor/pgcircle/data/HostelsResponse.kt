/*
 * Models a decoded response with a success flag, count and hostel list.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

/**
 * A missing total or hostels decodes as zero or empty, but ok is required.
 */
@Serializable
data class HostelsResponse(
    val ok: Boolean,
    val total: Int = 0,
    val hostels: List<HostelDto> = emptyList(),
)
