/*
 * Holds one hostel record decoded from JSON by kotlinx.serialization, with snake_case keys mapped
 * to camelCase properties through SerialName.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id and name lack defaults, so input missing either fails to decode, while an absent
 * optional key becomes null, a count 0 and a flag false.
 */
@Serializable
data class HostelDto(
    val id: Int,
    val name: String,
    val area: String? = null,
    val city: String? = null,
    @SerialName("gender_type") val genderType: String? = null,
    @SerialName("starting_rent") val startingRent: Int? = null,
    val rating: Double? = null,
    @SerialName("review_count") val reviewCount: Int = 0,
    @SerialName("cover_image") val coverImage: String? = null,
    val verified: Boolean = false,
    @SerialName("food_included") val foodIncluded: Boolean = false,
    @SerialName("ac_available") val acAvailable: Boolean = false,
    @SerialName("deposit_shield") val depositShield: Boolean = false,
    @SerialName("parent_approved") val parentApproved: Boolean = false,
    @SerialName("hot_deal_tier") val hotDealTier: String? = null,
    @SerialName("hot_deal_discount_pct") val hotDealDiscountPct: Int? = null,
    val description: String? = null,
)
