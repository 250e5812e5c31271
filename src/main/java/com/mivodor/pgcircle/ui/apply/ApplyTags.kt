package com.mivodor.pgcircle.ui.apply

/** Stable testTags for the Apply screen. */
object ApplyTags {
    /**
     * Tests find nodes by these values, so changing one breaks them.
     */
    const val ROOT: String = "apply_root"
    const val SUBMIT: String = "apply_submit"
}
