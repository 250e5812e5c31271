/*
 * Defines the app's fixed palette and maps it into light and dark Material 3 color schemes.
 * PGCircleTheme picks one scheme by its darkTheme flag, which defaults to the system setting. It
 * then wraps the given content in MaterialTheme with PGCircleTypography.
 */
package com.mivodor.pgcircle.ui.theme

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Each value is ARGB with an FF alpha byte, so every color is fully opaque.
 */
val Navy       = Color(0xFF0F1F44)
val Navy2      = Color(0xFF1B2C5C)
val NavyLight  = Color(0xFFE8EDF7)
val Emerald    = Color(0xFF10B981)
val Emerald2   = Color(0xFF059669)
val Amber      = Color(0xFFF59E0B)
val Red        = Color(0xFFEF4444)
val Blue       = Color(0xFF3B82F6)
val Tx         = Color(0xFF0F172A)   // primary text
val Tx2        = Color(0xFF475569)
val Tx3        = Color(0xFF94A3B8)
val Bd         = Color(0xFFE2E8F0)   // border
val BgSoft     = Color(0xFFF8FAFC)   // background

/**
 * Roles not listed here keep the lightColorScheme defaults.
 */
private val LightColors = lightColorScheme(
    primary            = Navy,
    onPrimary          = Color.White,
    secondary          = Emerald,
    onSecondary        = Color.White,
    tertiary           = Amber,
    background         = BgSoft,
    onBackground       = Tx,
    surface            = Color.White,
    onSurface          = Tx,
    surfaceVariant     = NavyLight,
    onSurfaceVariant   = Tx2,
    error              = Red,
    outline            = Bd,
)

/**
 * Emerald becomes primary and Navy the background; surfaceVariant and outline are not set, so they
 * keep darkColorScheme defaults.
 */
private val DarkColors = darkColorScheme(
    primary            = Emerald,
    onPrimary          = Color.Black,
    secondary          = Navy2,
    onSecondary        = Color.White,
    tertiary           = Amber,
    background         = Navy,
    onBackground       = Color.White,
    surface            = Navy2,
    onSurface          = Color.White,
    error              = Red,
)

@Composable
fun PGCircleTheme(
    darkTheme: Boolean = isSystemInDarkTheme(),
    content: @Composable () -> Unit
) {
    // Typography is the same in both modes; only the color scheme changes with darkTheme.
    MaterialTheme(
        colorScheme = if (darkTheme) DarkColors else LightColors,
        typography  = PGCircleTypography,
        content     = content
    )
}
