/*
 * Parsed reply of the me endpoint; any field missing from the JSON keeps its default.
 */
package com.mivodor.pgcircle.data

import kotlinx.serialization.Serializable

@Serializable data class AuthMeRes(val ok: Boolean = false, val user: AuthUser? = null, val error: String? = null)
