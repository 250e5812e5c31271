/*
 * Collects a hostel application across three screens in one composable: room type, then move-in
 * date and optional parent phone, then a read-only review. ApplyScreen owns the form values and
 * the current step index as remembered state. It passes them to stateless step composables, whose
 * callbacks write back, so values persist while moving between steps. The back arrow and bottom
 * button move the index down or up, and leaving either end hands control to onBack or onDone.
 */
package com.mivodor.pgcircle.ui.apply

import androidx.compose.foundation.BorderStroke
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Tx3

/**
 * Multi-step application flow.
 *
 * 1. Pick room type
 * 2. Pick move-in date + parent phone
 * 3. Review + Submit
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ApplyScreen(
    hostelId: Int,
    onBack: () -> Unit,
    onDone: () -> Unit,
) {
    // Step index runs from 0 to 2. The back arrow and the bottom button are its only writers, so
    // it stays in that range. Being held with remember, it lasts across recompositions but not
    // once the screen leaves composition.
    var step by remember { mutableIntStateOf(0) }
    // Defaults to the first option's name so one card shows as selected at start; Step1Pick
    // matches selection by exact string equality.
    var roomType by remember { mutableStateOf("Single AC") }
    // Both start empty, and the review shows a dash until they hold non-blank text.
    var moveInDate by remember { mutableStateOf("") }
    var parentPhone by remember { mutableStateOf("") }

    Scaffold(
        modifier = Modifier.testTag(ApplyTags.ROOT),
        topBar = {
            TopAppBar(
                title = { Text("Apply") },
                navigationIcon = {
                    IconButton(onClick = { if (step == 0) onBack() else step-- }) {
                        // The click handler above steps back while step is above 0, so from the
                        // review two taps reach step 0 and a third calls onBack.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { inner ->
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(inner)
                    .padding(16.dp),
        ) {
            // total is 3 to match the three branches below. Changing the step count means changing
            // total, the when branches and the step < 2 checks together.
            Stepper(step = step, total = 3)
            Spacer(Modifier.height(20.dp))
            // The else branch covers step 2, and hostelId reaches only the review, which displays
            // it.
            when (step) {
                0 -> Step1Pick(roomType = roomType, onPick = { roomType = it })
                1 -> Step2Schedule(
                    date = moveInDate,
                    onDate = { moveInDate = it },
                    parent = parentPhone,
                    onParent = { parentPhone = it },
                )
                else -> Step3Review(hostelId = hostelId, roomType = roomType, moveIn = moveInDate, parent = parentPhone)
            }
            // The weighted spacer takes the leftover height, so the button sits at the bottom of
            // the column.
            Spacer(Modifier.weight(1f))
            Button(
                onClick = {
                    if (step < 2) step++ else onDone()
                },
                modifier = Modifier.fillMaxWidth().height(52.dp).testTag(ApplyTags.SUBMIT),
                shape = RoundedCornerShape(14.dp),
                colors =
                    ButtonDefaults.buttonColors(
                        containerColor = Emerald,
                        contentColor = Color.White,
                    ),
            ) {
                // Label and click action share the step < 2 test. On steps 0 and 1 the button
                // advances; on step 2 it calls onDone, which takes no form values.
                Text(if (step < 2) "Continue →" else "Send application →")
            }
        }
    }
}

/**
 * Draws total equal-width bars, filling those whose index is at or below step. For example, step 1
 * of 3 fills bars 0 and 1 and dims bar 2.
 */
@Composable
private fun Stepper(
    step: Int,
    total: Int,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        for (i in 0 until total) {
            Box(
                modifier =
                    Modifier
                        .weight(1f)
                        .height(6.dp)
                        .clip(CircleShape)
                        .background(if (i <= step) Emerald else Tx3.copy(alpha = 0.2f)),
            )
        }
    }
}

@Composable
private fun Step1Pick(
    roomType: String,
    onPick: (String) -> Unit,
) {
    Text("Choose a room type", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(12.dp))
    // Each option pairs a display name with a monthly rent. The name is both the shown label and
    // the value written back through onPick.
    val options = listOf("Single AC" to 12500, "Double Sharing" to 8500, "Triple Sharing" to 6500)
    for ((name, rent) in options) {
        val active = roomType == name
        // The whole card is clickable. The active card gets the accent border here and a check
        // icon below.
        Surface(
            modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp).clickable { onPick(name) },
            shape = RoundedCornerShape(12.dp),
            border = BorderStroke(1.5.dp, if (active) Emerald else MaterialTheme.colorScheme.outline),
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Column(modifier = Modifier.weight(1f)) {
                    Text(name, fontWeight = FontWeight.SemiBold)
                    // "%,d" groups digits by the default locale, so 12500 shows as ₹12,500 /mo in
                    // an English locale.
                    Text("₹${"%,d".format(rent)} /mo", color = Tx3, style = MaterialTheme.typography.bodySmall)
                }
                if (active) Icon(Icons.Default.Check, contentDescription = null, tint = Emerald)
            }
        }
    }
}

/**
 * Stateless: both fields show the values passed in and forward each edit to callbacks that update
 * ApplyScreen's state, which recomposes with the new text. Text is kept as typed, and the date is
 * not parsed here.
 */
@Composable
private fun Step2Schedule(
    date: String,
    onDate: (String) -> Unit,
    parent: String,
    onParent: (String) -> Unit,
) {
    Text("Move-in details", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(12.dp))
    OutlinedTextField(
        value = date,
        onValueChange = onDate,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Preferred move-in date (yyyy-MM-dd)") },
        shape = RoundedCornerShape(12.dp),
    )
    Spacer(Modifier.height(12.dp))
    OutlinedTextField(
        value = parent,
        onValueChange = onParent,
        modifier = Modifier.fillMaxWidth(),
        label = { Text("Parent phone (optional)") },
        shape = RoundedCornerShape(12.dp),
    )
    Spacer(Modifier.height(8.dp))
    Text(
        "Your parent gets a one-time confirmation SMS with this PG's address + the owner's name. They can flag anything wrong with one tap.",
        color = Tx3,
        style = MaterialTheme.typography.bodySmall,
    )
}

/**
 * Read-only summary of the state collected in earlier steps. A blank move-in date or parent phone
 * shows a dash rather than an empty cell.
 */
@Composable
private fun Step3Review(
    hostelId: Int,
    roomType: String,
    moveIn: String,
    parent: String,
) {
    Text("Review & confirm", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(12.dp))
    ReviewRow("PG", "#$hostelId")
    ReviewRow("Room", roomType)
    ReviewRow("Move-in", moveIn.ifBlank { "—" })
    ReviewRow("Parent phone", if (parent.isNotBlank()) parent else "—")
    Spacer(Modifier.height(16.dp))
    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(12.dp),
        color = Emerald.copy(alpha = 0.08f),
        border = BorderStroke(1.dp, Emerald),
    ) {
        Text(
            "By submitting, you agree to share your name, phone, and parent contact with the owner. " +
                "They will accept or reject your application. You can track status in the Applications tab.",
            color = Color(0xFF065F46),
            modifier = Modifier.padding(14.dp),
            style = MaterialTheme.typography.bodySmall,
        )
    }
}

/**
 * The label gets a fixed 120 dp width, so values in every row start at the same x position and
 * form a second column.
 */
@Composable
private fun ReviewRow(
    label: String,
    value: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Text(label, modifier = Modifier.size(width = 120.dp, height = 22.dp), color = Tx3)
        Text(value, fontWeight = FontWeight.SemiBold)
    }
}
