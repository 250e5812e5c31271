package com.mivodor.pgcircle.ui.onboarding

/** Stable Compose test tags for the onboarding screen. */
object OnboardingTags {
    /**
     * Renaming these tags breaks UI tests that look nodes up by them.
     */
    const val ROOT = "onboarding_root"
    const val GET_STARTED = "onboarding_cta"
}
