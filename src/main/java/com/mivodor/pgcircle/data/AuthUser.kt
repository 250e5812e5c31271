/*
 * Serializable record in which only id must be present; missing fields decode as null.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

/**
 * Keys match the property names exactly, e.g. full_name, since none is renamed.
 */
@Serializable
data class AuthUser(
    val id: Int,
    val email: String? = null,
    val phone: String? = null,
    val full_name: String? = null,
    val role: String? = null,
    val status: String? = null
)
