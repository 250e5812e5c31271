/*
 * Drives a two-step phone login: the user enters a mobile number, requests a one-time code, then
 * submits it, together with a name and role for an unknown number, to get a session token. All
 * screen data lives in one immutable state snapshot exposed through a StateFlow. Input handlers
 * clean the text and clear the error, while sendOtp and verifyOtp check the input locally before
 * launching network calls in the view model's scope. sendOtp must succeed first, because it moves
 * the step to OTP and records whether the user exists, which verifyOtp reads.
 */
package com.mivodor.pgcircle.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivodor.pgcircle.data.AuthApi
import com.mivodor.pgcircle.data.SendOtpReq
import com.mivodor.pgcircle.data.SessionStore
import com.mivodor.pgcircle.data.VerifyOtpReq
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val auth: AuthApi,
    private val session: SessionStore
) : ViewModel() {

    private val _state = MutableStateFlow(LoginUiState())
    val state: StateFlow<LoginUiState> = _state.asStateFlow()

    fun onPhone(value: String) {
        // Keeps only the digits and then the last ten, so "+91 98765 43210" becomes "9876543210"
        // and a pasted country prefix is dropped.
        val digits = value.filter { it.isDigit() }.takeLast(10)
        _state.update { it.copy(phone = digits, error = null) }
    }

    fun onCode(value: String) {
        _state.update { it.copy(code = value.filter { c -> c.isDigit() }.take(6), error = null) }
    }

    fun onName(value: String) = _state.update { it.copy(fullName = value) }
    fun onRole(value: String) = _state.update { it.copy(role = value) }
    /**
     * Going back to the phone step also empties the entered code along with the error.
     */
    fun back() = _state.update { it.copy(step = LoginStep.PHONE, code = "", error = null) }

    fun sendOtp() {
        val phone = _state.value.phone
        if (phone.length != 10) { _state.update { it.copy(error = "Enter a valid 10-digit mobile") }; return }
        // The sending flag is set before the request starts, and every branch of the coroutine
        // resets it to false.
        _state.update { it.copy(sending = true, error = null, info = null) }
        viewModelScope.launch {
            try {
                val r = auth.sendOtp(SendOtpReq(phone))
                if (!r.ok) {
                    // A null or blank server error falls back to the generic message.
                    _state.update { it.copy(sending = false, error = r.error?.ifBlank { null } ?: "Could not send code") }
                } else {
                    // A non-blank debug code takes priority over the channel notice, so the code
                    // itself is shown.
                    val notice = when {
                        !r.debug_code.isNullOrBlank() -> "Your login code: ${r.debug_code}"
                        r.channel == "whatsapp" -> "Code sent on WhatsApp"
                        else -> "Code sent on SMS"
                    }
                    _state.update {
                        it.copy(step = LoginStep.OTP, sending = false, userExists = r.user_exists, debugCode = r.debug_code, info = notice)
                    }
                }
            } catch (e: Exception) {
                _state.update { it.copy(sending = false, error = e.message ?: "Could not send code") }
            }
        }
    }

    fun verifyOtp(onDone: () -> Unit) {
        // The state is read once here, so the request uses these values even if the fields change
        // while it is in flight.
        val s = _state.value
        if (s.code.length != 6) { _state.update { it.copy(error = "Enter the 6-digit code") }; return }
        if (!s.userExists && s.fullName.isBlank()) { _state.update { it.copy(error = "Enter your name") }; return }
        _state.update { it.copy(verifying = true, error = null) }
        viewModelScope.launch {
            try {
                // Name and role are only sent when registering a new user
                val r = auth.verifyOtp(
                    VerifyOtpReq(
                        phone = s.phone,
                        code = s.code,
                        full_name = if (!s.userExists) s.fullName else null,
                        role = if (!s.userExists) s.role else null
                    )
                )
                if (r.token.isNullOrBlank()) {
                    // Any response without a non-blank token counts as a failure.
                    _state.update { it.copy(verifying = false, error = r.error ?: "Verification failed") }
                } else {
                    // The session is saved before the step becomes DONE and before onDone runs.
                    session.save(r.token, r.user)
                    _state.update { it.copy(verifying = false, step = LoginStep.DONE) }
                    onDone()
                }
            } catch (e: Exception) {
                _state.update { it.copy(verifying = false, error = e.message ?: "Verification failed") }
            }
        }
    }
}
