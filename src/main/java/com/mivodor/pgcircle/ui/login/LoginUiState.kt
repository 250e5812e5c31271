/*
 * Holds the login screen's state as one immutable value whose defaults give the PHONE step, empty
 * inputs, role student, and no flags or messages.
 */
package com.mivodor.pgcircle.ui.login

data class LoginUiState(
    val step: LoginStep = LoginStep.PHONE,
    val phone: String = "",
    val code: String = "",
    val fullName: String = "",
    val role: String = "student",
    val userExists: Boolean = false,
    val debugCode: String? = null,
    val sending: Boolean = false,
    val verifying: Boolean = false,
    val error: String? = null,
    val info: String? = null,
)
