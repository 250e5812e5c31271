/*
 * Serializable profile record; every field has a default, so decoding succeeds even when any key
 * is absent.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class ProfileSnapshot(
    val id: Int = 0,
    val full_name: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val parent_phone: String? = null,
    val parent_notified_at: String? = null,
)
