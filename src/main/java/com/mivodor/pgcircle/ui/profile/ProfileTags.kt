package com.mivodor.pgcircle.ui.profile

/** Stable selectors for this screen. */
object ProfileTags {
    /**
     * UI tests find nodes by these strings, so keep them stable.
     */
    const val ROOT = "profile_root"
    const val LOGOUT = "profile_logout"
}
