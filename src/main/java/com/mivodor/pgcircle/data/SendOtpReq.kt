/*
 * Serializable one-field payload; phone has no default, so decoding requires it.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable
data class SendOtpReq(
    val phone: String,
)
