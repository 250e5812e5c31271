/*
 * Holds the decoded reply to an OTP send request.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

/**
 * Defaults let JSON lacking any key still decode, and property names are the snake_case keys
 * themselves.
 */
@Serializable
data class SendOtpRes(
    val ok: Boolean = false,
    val sent: Boolean = false,
    val channel: String? = null,
    val expires_in: Int = 600,
    val user_exists: Boolean = false,
    val debug_code: String? = null,
    val demo_mode: Boolean? = null,
    val error: String? = null,
)
