/*
 * Drives a phone-number login as a Compose UI whose visible step comes from the view model's state
 * flow. Every field edit and button tap goes to LoginViewModel, and the screen only redraws from
 * the state it gets back. The phone step calls sendOtp. The code step calls verifyOtp and passes
 * onLoggedIn along, so the view model decides when navigation happens. The code step also gathers
 * name and role when the state marks the user as new.
 */
package com.mivodor.pgcircle.ui.login

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Navy

/** Phone → OTP → (if new user) name + role. Navigates to [onLoggedIn] on success. */
@Composable
fun LoginScreen(
    onLoggedIn: () -> Unit,
    vm: LoginViewModel = hiltViewModel(),
) {
    // Reading through the delegate makes this composable recompose whenever the view model emits a
    // new LoginUiState, which drives both the step switch and every field value below.
    val state by vm.state.collectAsState()

    Box(
        Modifier.fillMaxSize().background(Navy).testTag(LoginTags.ROOT),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            Modifier.fillMaxSize().padding(horizontal = 28.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start,
        ) {
            Text("PGCircle", color = Color.White, fontWeight = FontWeight.ExtraBold,
                style = MaterialTheme.typography.displayMedium)
            Text("Hyderabad's verified PG circle", color = Color.White.copy(alpha = 0.7f),
                style = MaterialTheme.typography.bodyMedium)
            Spacer(Modifier.height(32.dp))

            // DONE only shows a spinner here and does not navigate by itself; navigation comes
            // from the onLoggedIn callback that OtpStep hands to verifyOtp.
            when (state.step) {
                LoginStep.PHONE -> PhoneStep(state, vm)
                LoginStep.OTP -> OtpStep(state, vm, onLoggedIn)
                LoginStep.DONE -> CircularProgressIndicator(
                    Modifier.align(Alignment.CenterHorizontally), color = Emerald,
                )
            }
        }
    }
}

/**
 * Phone entry form: the field, an optional error, the send button and the terms note. The field
 * takes no length limit here, so any filtering is left to onPhone.
 */
@Composable
private fun PhoneStep(state: LoginUiState, vm: LoginViewModel) {
    OutlinedTextField(
        value = state.phone,
        onValueChange = vm::onPhone,
        modifier = Modifier.fillMaxWidth().testTag(LoginTags.PHONE),
        label = { Text("Mobile number") },
        placeholder = { Text("10-digit number") },
        leadingIcon = { Text("+91") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = whiteOnNavyFieldColors(),
    )
    // The error text is non-null by the time Text reads it, because isNullOrBlank returned false
    // just above.
    if (!state.error.isNullOrBlank()) {
        Spacer(Modifier.height(8.dp))
        Text(state.error!!, color = Color(0xFFFCA5A5), style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.testTag(LoginTags.ERROR))
    }
    Spacer(Modifier.height(20.dp))
    Button(
        onClick = { vm.sendOtp() },
        modifier = Modifier.fillMaxWidth().height(52.dp).testTag(LoginTags.SEND_BTN),
        enabled = !state.sending && state.phone.length == 10,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Emerald, contentColor = Color.White),
    ) {
        // While sending, a spinner takes the label's place inside the button, and the button is
        // also disabled by the condition above.
        if (state.sending) CircularProgressIndicator(Modifier.height(18.dp), color = Color.White)
        else Text("Send code", fontWeight = FontWeight.Bold)
    }
    Spacer(Modifier.height(14.dp))
    Text(
        "By continuing you agree to PGCircle's Terms and the trust promises shown on the previous screen.",
        color = Color.White.copy(alpha = 0.5f), style = MaterialTheme.typography.bodySmall,
        textAlign = TextAlign.Center, modifier = Modifier.fillMaxWidth(),
    )
}

/**
 * Code entry form. It adds name and role inputs only when the state says the user does not exist
 * yet.
 */
@Composable
private fun OtpStep(state: LoginUiState, vm: LoginViewModel, onLoggedIn: () -> Unit) {
    Text("Code sent to +91 ${state.phone}", color = Color.White.copy(alpha = 0.7f),
        style = MaterialTheme.typography.bodyMedium)
    Spacer(Modifier.height(16.dp))
    OutlinedTextField(
        value = state.code,
        onValueChange = vm::onCode,
        modifier = Modifier.fillMaxWidth().testTag(LoginTags.CODE),
        label = { Text("6-digit code") },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        singleLine = true,
        shape = RoundedCornerShape(14.dp),
        colors = whiteOnNavyFieldColors(),
    )
    // When the state carries a non-blank debugCode, that code is shown, and tapping it sends it
    // through onCode exactly as if it had been typed.
    if (!state.debugCode.isNullOrBlank()) {
        Spacer(Modifier.height(8.dp))
        Text(
            "Your login code: ${state.debugCode} — tap to fill",
            color = Emerald, style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 4.dp).clickable {
                vm.onCode(state.debugCode!!)
            },
        )
    }
    // These inputs appear only for a new user. Their values go to onName and onRole, and nothing
    // in this screen requires them before Verify is enabled.
    if (!state.userExists) {
        Spacer(Modifier.height(12.dp))
        OutlinedTextField(
            value = state.fullName,
            onValueChange = vm::onName,
            modifier = Modifier.fillMaxWidth().testTag(LoginTags.NAME),
            label = { Text("Full name") },
            placeholder = { Text("Your name") },
            singleLine = true,
            shape = RoundedCornerShape(14.dp),
            colors = whiteOnNavyFieldColors(),
        )
        Spacer(Modifier.height(10.dp))
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
            // Each pair links a slug stored in state.role to its visible label. A chip looks
            // selected only when state.role equals its slug exactly, so with a role outside these
            // two slugs neither chip looks selected.
            listOf("student" to "I'm a Student", "owner" to "I own a PG").forEach { (slug, label) ->
                FilterChip(
                    selected = state.role == slug,
                    onClick = { vm.onRole(slug) },
                    label = { Text(label) },
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.White.copy(alpha = 0.08f),
                        labelColor = Color.White.copy(alpha = 0.85f),
                        selectedContainerColor = Emerald,
                        selectedLabelColor = Color.White,
                    ),
                )
            }
        }
    }
    // Info and error messages can both show at once; the info text comes first, in a muted color.
    if (!state.info.isNullOrBlank()) {
        Spacer(Modifier.height(8.dp))
        Text(state.info!!, color = Color.White.copy(alpha = 0.7f), style = MaterialTheme.typography.bodySmall)
    }
    if (!state.error.isNullOrBlank()) {
        Spacer(Modifier.height(8.dp))
        Text(state.error!!, color = Color(0xFFFCA5A5), style = MaterialTheme.typography.bodySmall,
            modifier = Modifier.testTag(LoginTags.ERROR))
    }
    Spacer(Modifier.height(20.dp))
    // Verify needs exactly 6 characters of code and no verification in flight. onLoggedIn is
    // passed to the view model instead of being called here, so the screen navigates only where
    // verifyOtp invokes it.
    Button(
        onClick = { vm.verifyOtp(onLoggedIn) },
        modifier = Modifier.fillMaxWidth().height(52.dp).testTag(LoginTags.VERIFY_BTN),
        enabled = !state.verifying && state.code.length == 6,
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.buttonColors(containerColor = Emerald, contentColor = Color.White),
    ) {
        if (state.verifying) CircularProgressIndicator(Modifier.height(18.dp), color = Color.White)
        else Text("Verify & continue", fontWeight = FontWeight.Bold)
    }
    Spacer(Modifier.height(12.dp))
    // Change number calls back on the view model; which step and fields come next depends on what
    // back writes into the state.
    TextButton(onClick = vm::back, modifier = Modifier.fillMaxWidth()) {
        Text("Change number")
    }
}

/**
 * All three text fields share this one color set, so their border and cursor look the same on the
 * dark background. The focused border uses Emerald.
 */
@Composable
private fun whiteOnNavyFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    cursorColor = Emerald,
    focusedBorderColor = Emerald,
    unfocusedBorderColor = Color.White.copy(alpha = 0.3f),
)
