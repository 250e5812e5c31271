package com.mivodor.pgcircle.ui.onboarding

import androidx.compose.ui.graphics.Color

/** A single onboarding slide. */
internal data class Slide(val emoji: String, val title: String, val body: String, val accent: Color)
