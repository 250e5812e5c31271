/*
 * Decoded hostel detail reply; missing fields default to ok false and a null hostel.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class HostelDetailRes(
    val ok: Boolean = false,
    val hostel: HostelDetailDto? = null
)
