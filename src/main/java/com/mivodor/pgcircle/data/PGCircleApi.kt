package com.mivodor.pgcircle.data

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Marketplace endpoints. A null filter leaves its query parameter out.
 */
interface PGCircleApi {
    @GET("api/marketplace/hostels")
    suspend fun hostels(@Query("area") area: String?, @Query("gender") gender: String?): HostelsResponse

    @GET("api/marketplace/hot-deals")
    suspend fun hotDeals(@Query("area") area: String?): List<HotDealDto>
}
