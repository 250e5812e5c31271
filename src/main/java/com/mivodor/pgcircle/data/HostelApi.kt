/*
 * Suspending Retrofit call that fetches one hostel's detail, with the id put into the path.
 */
package com.mivodor.pgcircle.data

import retrofit2.http.GET
import retrofit2.http.Path

interface HostelApi {
    @GET("api/marketplace/hostels/{id}")
    suspend fun detail(@Path("id") id: Int): HostelDetailRes
}
