package com.mivodor.pgcircle.ui.marketplace

/**
 * Stable test tags for the Marketplace screen.
 */
object MarketplaceTags {
    /**
     * Keep other tags from beginning with ITEM_PREFIX, so a prefix match finds only hostel cards.
     */
    const val ROOT = "marketplace_root"
    const val LOADING = "marketplace_loading"
    const val LIST = "marketplace_list"
    const val HOT_DEALS = "marketplace_hot_deals"
    /** Prefix for the tag of an individual hostel card. */
    const val ITEM_PREFIX = "marketplace_item_"
    const val EMPTY = "marketplace_empty"
}
