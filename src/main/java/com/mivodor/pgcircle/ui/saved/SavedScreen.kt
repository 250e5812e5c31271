/*
 * Shows the Saved tab's empty state: a top bar titled "Saved" above a centered column with an
 * emoji, a heading, a hint and one tappable button. The screen keeps no state of its own. Its only
 * interaction is the button, which calls the caller's onBrowse lambda, so the host decides where
 * navigation goes. UI tests can find the Scaffold through SavedTags.ROOT.
 */
package com.mivodor.pgcircle.ui.saved

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Tx3

/**
 * The opt-in is required because TopAppBar is marked with ExperimentalMaterial3Api.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SavedScreen(onBrowse: () -> Unit) {
    // The content lambda gets the space taken by the top bar as padding. The column applies that
    // padding first and then adds 32 dp, so content never sits under the bar.
    Scaffold(
        modifier = Modifier.testTag(SavedTags.ROOT),
        topBar = {
            TopAppBar(title = { Text("Saved") })
        },
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = "🔖",
                style = MaterialTheme.typography.displayLarge,
            )
            Spacer(Modifier.height(8.dp))
            Text(
                text = "Save PGs you like",
                style = MaterialTheme.typography.titleLarge,
                fontWeight = FontWeight.Bold,
            )
            // TextAlign.Center centers each wrapped line of this hint. The column's horizontal
            // alignment centers only the text block as a whole.
            Text(
                text = "Tap the heart icon on any PG card to shortlist it. " +
                        "You can compare up to 5 before booking.",
                style = MaterialTheme.typography.bodyMedium,
                color = Tx3,
                textAlign = TextAlign.Center,
            )
            Spacer(Modifier.height(16.dp))
            // The clickable modifier on this Surface is what makes it work as the button. Because
            // the Text's 20 by 12 dp padding sits inside the Surface, the tappable area includes
            // that padding.
            Surface(
                modifier = Modifier.clickable { onBrowse() },
                shape = RoundedCornerShape(12.dp),
                color = Emerald,
            ) {
                Text(
                    text = "Browse PGs",
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 12.dp),
                    color = Color.White,
                )
            }
        }
    }
}
