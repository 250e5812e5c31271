/*
 * Implements the marketplace repository by forwarding each call to PGCircleApi. It takes the
 * hostel list out of its response wrapper and returns hot deals unchanged.
 */
package com.mivodor.pgcircle.data

import javax.inject.Inject

class MarketplaceRepositoryImpl @Inject constructor(
    private val api: PGCircleApi
) : MarketplaceRepository {
    override suspend fun hostels(area: String?, gender: String?): List<HostelDto> =
        api.hostels(area, gender).hostels

    override suspend fun hotDeals(area: String?): List<HotDealDto> = api.hotDeals(area)
}
