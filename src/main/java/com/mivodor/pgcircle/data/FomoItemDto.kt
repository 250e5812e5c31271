/*
 * Serializable item that maps snake_case JSON keys to camelCase properties through SerialName.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FomoItemDto(
    val id: Int,
    @SerialName("first_name") val firstName: String,
    @SerialName("hostel_name") val hostelName: String,
    val area: String? = null,
    @SerialName("created_at") val createdAt: String
)
