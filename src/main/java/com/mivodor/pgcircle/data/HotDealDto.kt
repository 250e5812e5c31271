/*
 * Holds one hot deal decoded from snake_case JSON by kotlinx.serialization, with its hostel
 * details.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Fields without defaults must be present in the JSON or decoding fails, while those defaulting to
 * null may be omitted. expiresAt stays an unparsed string.
 */
@Serializable
data class HotDealDto(
    val id: Int,
    val tier: String,
    @SerialName("discount_pct") val discountPct: Int,
    @SerialName("beds_available") val bedsAvailable: Int,
    @SerialName("expires_at") val expiresAt: String,
    val notes: String? = null,
    @SerialName("hostel_id") val hostelId: Int,
    @SerialName("hostel_name") val hostelName: String,
    val area: String? = null,
    @SerialName("first_month_rent") val firstMonthRent: Int? = null,
    @SerialName("starting_rent") val startingRent: Int? = null,
)
