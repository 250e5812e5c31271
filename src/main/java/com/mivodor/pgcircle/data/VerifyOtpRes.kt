/*
 * Decoded reply to an OTP check; every field has a default, so keys missing from the payload still
 * decode.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpRes(
    val ok: Boolean = false,
    val token: String? = null,
    val user: AuthUser? = null,
    val role: String? = null,
    val error: String? = null,
)
