/*
 * Holds the student dashboard reply; every field has a default, so keys missing from the payload
 * decode as false, null or zero.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class StudentDashboardRes(
    val ok: Boolean = false,
    val profile: ProfileSnapshot? = null,
    val current_booking: CurrentBookingSnapshot? = null,
    val notifications_unread: Int = 0,
    val trust_score: Int = 0
)
