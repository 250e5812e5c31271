/*
 * Shows the onboarding slides in a horizontally swipeable pager on a navy background, with a dot
 * row marking the current slide and a button that calls onGetStarted. slides is the only source
 * for both the page count and each page's content, so adding a Slide adds a page and a dot. The
 * button has no enabled condition, so it works from any slide, not only the last.
 */
package com.mivodor.pgcircle.ui.onboarding

import androidx.compose.foundation.background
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
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.mivodor.pgcircle.ui.theme.Amber
import com.mivodor.pgcircle.ui.theme.Blue
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Navy

/**
 * Each Slide holds an emoji, a title, a body and the accent colour used for its title.
 */
private val slides = listOf(
    Slide("🏠", "Verified PGs only", "Every PG in the circle is checked before it is listed.", Emerald),
    Slide("🛡️", "Deposit Shield", "Look for the badge: your deposit comes back when you move out.", Blue),
    Slide("👨‍👩‍👧", "Parent-approved", "Your parent gets the PG's address and owner before you move in.", Amber),
)

/** Swipe through the slides, then "Get started" opens login. */
@Composable
fun OnboardingScreen(onGetStarted: () -> Unit) {
    // The page count is read from slides, so the pager and the dots cannot disagree.
    val pager = rememberPagerState { slides.size }
    Column(
        Modifier.fillMaxSize().background(Navy).padding(28.dp).testTag(OnboardingTags.ROOT),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) gives the pager all the height the dots, spacer and button do not use, which
        // keeps them at the bottom.
        HorizontalPager(pager, Modifier.weight(1f)) { page ->
            val s = slides[page]
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(s.emoji, style = MaterialTheme.typography.displayLarge)
                Spacer(Modifier.height(16.dp))
                Text(s.title, color = s.accent, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.headlineMedium)
                Spacer(Modifier.height(8.dp))
                Text(s.body, color = Color.White.copy(alpha = 0.8f), textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge)
            }
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            slides.indices.forEach { i ->
                val on = i == pager.currentPage
                Box(Modifier.size(8.dp).background(if (on) Emerald else Color.White.copy(alpha = 0.3f), CircleShape))
            }
        }
        Spacer(Modifier.height(24.dp))
        // Tapping the button from any slide leaves onboarding at once; there is no check that the
        // last slide was reached.
        Button(
            onClick = onGetStarted,
            modifier = Modifier.fillMaxWidth().height(52.dp).testTag(OnboardingTags.GET_STARTED),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Emerald, contentColor = Color.White),
        ) { Text("Get started", fontWeight = FontWeight.Bold) }
    }
}
