/*
 * Shows a profile from ProfileViewModel's state, with a logout button. Each part of the state
 * renders on its own, so a spinner, an error and loaded fields can appear together. Logout goes
 * through the view model, which receives onLogout.
 */
package com.mivodor.pgcircle.ui.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Red
import com.mivodor.pgcircle.ui.theme.Tx3

@Composable
fun ProfileScreen(
    onLogout: () -> Unit,
    vm: ProfileViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the column whenever the view model emits a new state.
    val state by vm.state.collectAsState()
    Column(
        Modifier.fillMaxSize().padding(24.dp).testTag(ProfileTags.ROOT),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("👤", style = MaterialTheme.typography.displayLarge)
        // The spinner sits inline among the fields rather than replacing them.
        if (state.loading) CircularProgressIndicator()
        state.error?.let { Text(it, color = Red) }
        state.displayName?.let { Text(it, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall) }
        // Only the first character is upper-cased, so "student" shows as "Student" and the rest
        // keeps its case.
        state.role?.let { Text(it.replaceFirstChar { c -> c.uppercase() }, color = Tx3) }
        // Shown only when trustScore is non-null.
        state.trustScore?.let { Text("Trust score: $it", color = Emerald, fontWeight = FontWeight.SemiBold) }
        Spacer(Modifier.height(16.dp))
        OutlinedButton(
            onClick = { vm.logout(onLogout) },
            modifier = Modifier.fillMaxWidth().testTag(ProfileTags.LOGOUT),
            shape = RoundedCornerShape(14.dp),
        ) { Text("Log out") }
    }
}
