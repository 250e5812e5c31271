/*
 * Request body for checking an OTP; full_name and role default to null, so only phone and code
 * must be given.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class VerifyOtpReq(
    val phone: String,
    val code: String,
    val full_name: String? = null,
    val role: String? = null
)
