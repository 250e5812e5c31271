package com.mivodor.pgcircle.ui.detail

/** Stable testTags for the Detail screen. */
object DetailTags {
    /**
     * Tests find nodes by these values, so changing one breaks them.
     */
    const val ROOT: String = "detail_root"
    const val LOADING: String = "detail_loading"
    const val APPLY: String = "detail_apply_cta"
}
