/*
 * Holds two constant string identifiers, ROOT and INPUT, for this package.
 */
package com.mivodor.pgcircle.ui.search

object SearchTags {
    const val ROOT = "search_root"
    const val INPUT = "search_input"
}
