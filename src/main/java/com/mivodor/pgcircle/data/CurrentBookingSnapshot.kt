/*
 * Serializable booking record where every field has a default, so absent JSON keys decode to zero
 * or null.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class CurrentBookingSnapshot(
    val id: Int = 0,
    val hostel_id: Int = 0,
    val hostel_name: String? = null,
    val area: String? = null,
    val status: String? = null,
    val month_rent: Int? = null,
)
