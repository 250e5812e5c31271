/*
 * Contract for loading marketplace hostels and hot deals with optional filters.
 */
package com.mivodor.pgcircle.data

interface MarketplaceRepository {
    suspend fun hostels(area: String?, gender: String?): List<HostelDto>
    suspend fun hotDeals(area: String?): List<HotDealDto>
}
