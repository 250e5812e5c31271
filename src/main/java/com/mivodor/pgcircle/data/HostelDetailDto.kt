/*
 * Holds one hostel's full detail record for kotlinx.serialization, with property names in
 * snake_case so they match the serialized keys without any renaming.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

/**
 * Only id and name have no defaults, so input missing either fails to decode. Any other key may be
 * absent and then takes its default: deposit_months becomes 2, review_count becomes 0, flags
 * become false, lists become empty and the rest become null.
 */
@Serializable
data class HostelDetailDto(
    val id: Int,
    val name: String,
    val area: String? = null,
    val city: String? = null,
    val address: String? = null,
    val description: String? = null,
    val gender_type: String? = null,
    val starting_rent: Int? = null,
    val deposit_months: Int = 2,
    val rating: Double? = null,
    val review_count: Int = 0,
    val cover_image: String? = null,
    val gallery: List<String> = emptyList(),
    val photos: List<String> = emptyList(),
    val verified: Boolean = false,
    // ── Key features / trust badges ────────────────────────────
    val food_included: Boolean = false,
    val food_type: String? = null,
    val ac_available: Boolean = false,
    val deposit_shield: Boolean = false,
    val parent_approved: Boolean = false,
    val verified_owner: Boolean = false,
    val curfew_time: String? = null,
    // ── Amenities ──────────────────────────────────────────────
    val wifi: Boolean = false,
    val laundry: Boolean = false,
    val parking: Boolean = false,
    val security: Boolean = false,
    val cctv: Boolean = false,
    val power_backup: Boolean = false,
    val housekeeping: Boolean = false,
    // ── Additional info ────────────────────────────────────────
    val nearby_landmarks: String? = null,
    val rules: String? = null,
)
