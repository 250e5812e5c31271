/*
 * Renders the bookings tab from the view model's state, which is collected so the screen
 * recomposes on every emission. The `when` shows exactly one body: a spinner, a message with a
 * browse button, or a tappable card for the current booking. Navigation is left to the two
 * callbacks, which are passed down unchanged. Test tags mark the root, loading and empty states.
 */
package com.mivodor.pgcircle.ui.bookings

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivodor.pgcircle.data.CurrentBookingSnapshot
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Tx3

@Composable
fun BookingsScreen(
    onBrowse: () -> Unit,
    onBooking: (hostelId: Int) -> Unit,
    vm: BookingsViewModel = hiltViewModel()
) {
    // The view model comes from Hilt unless a caller, such as a test, passes one in.
    val state by vm.state.collectAsState()

    Scaffold(
        modifier = Modifier.testTag(BookingsTags.ROOT),
        topBar = {
            Text(
                "My Bookings",
                Modifier.padding(16.dp),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
        }
    ) { padding ->
        when {
            // Branch order decides ties: loading wins over everything, so a state that is still
            // loading but already has an error shows only the spinner.
            state.loading -> Box(
                Modifier.fillMaxSize().padding(padding).testTag(BookingsTags.LOADING),
                contentAlignment = Alignment.Center
            ) { CircularProgressIndicator() }

            // The error's content is never displayed; any non-null error yields this fixed sign-in
            // message, and it hides a current booking even if one is present.
            state.error != null -> EmptyOrError(
                padding,
                "Not signed in yet — sign in to see your bookings.",
                onBrowse
            )

            // Reaching the else branch means this null check failed, which is what the `!!` below
            // relies on.
            state.current == null -> EmptyOrError(
                padding,
                "No active booking yet. Find a PG?",
                onBrowse
            )

            else -> CurrentBookingCard(padding, state.current!!, onBooking)
        }
    }
}

@Composable
private fun EmptyOrError(
    padding: PaddingValues,
    message: String,
    onBrowse: () -> Unit
) {
    // Error and empty cases share the EMPTY tag, so only the message text tells them apart.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding).padding(32.dp).testTag(BookingsTags.EMPTY),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("🧳", style = MaterialTheme.typography.displayLarge)
        Spacer(Modifier.height(8.dp))
        Text(message, color = Tx3, fontWeight = FontWeight.SemiBold)
        Spacer(Modifier.height(16.dp))
        // The clickable Surface acts as the button; a tap anywhere on the pill calls onBrowse.
        Surface(
            modifier = Modifier.clickable { onBrowse() },
            shape = RoundedCornerShape(12.dp),
            color = Emerald,
        ) {
            Text(
                "Browse PGs",
                Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                color = Color.White,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

@Composable
private fun CurrentBookingCard(
    padding: PaddingValues,
    b: CurrentBookingSnapshot,
    onBooking: (Int) -> Unit,
) {
    Column(modifier = Modifier.padding(padding).padding(16.dp)) {
        // The whole card is the tap target and hands the snapshot's hostel_id to onBooking.
        Surface(
            shape = RoundedCornerShape(14.dp),
            border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
            modifier = Modifier.fillMaxWidth().clickable { onBooking(b.hostel_id) }
        ) {
            Column(Modifier.padding(16.dp)) {
                Text("CURRENT BOOKING", color = Tx3, style = MaterialTheme.typography.labelSmall)
                Spacer(Modifier.height(6.dp))
                // A missing name shows a dash, while a missing area becomes empty text so the
                // layout below stays in place.
                Text(b.hostel_name ?: "—", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Text(b.area ?: "", color = Tx3, style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(10.dp))
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    // A null status reads as "Status: —".
                    Text(
                        "Status: ${b.status ?: "—"}",
                        fontWeight = FontWeight.SemiBold,
                        style = MaterialTheme.typography.bodySmall
                    )
                    // "%,d" adds grouping separators for the default locale, e.g. 12500 becomes
                    // "₹12,500 /mo" under an English locale. A null rent gives empty text, leaving
                    // the status alone on the row.
                    Text(
                        b.month_rent?.let { "₹${"%,d".format(it)} /mo" } ?: "",
                        color = Emerald,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                }
            }
        }
    }
}
