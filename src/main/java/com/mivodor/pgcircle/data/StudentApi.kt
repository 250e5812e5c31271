package com.mivodor.pgcircle.data

import retrofit2.http.GET

/**
 * Student-side endpoints.
 */
interface StudentApi {

    /** Fetches the student dashboard. */
    @GET("api/student/dashboard")
    suspend fun dashboard(): StudentDashboardRes
}
