package com.mivodor.pgcircle.ui.saved

/** Test tags scoped to the Saved tab. */
internal object SavedTags {
    /**
     * Tests find the Saved screen by this string, so renaming it breaks them.
     */
    const val ROOT = "saved_root"
}
