/*
 * Retrofit endpoints for OTP sign-in: send a code, verify it, fetch the current user, or log out.
 * The last two take the session in a header.
 */
package com.mivodor.pgcircle.data

import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthApi {
    @POST("api/auth/send-otp")
    suspend fun sendOtp(@Body body: SendOtpReq): SendOtpRes

    @POST("api/auth/verify-otp")
    suspend fun verifyOtp(@Body body: VerifyOtpReq): VerifyOtpRes

    @GET("api/auth/me")
    suspend fun me(@Header("X-PGC-Session") session: String? = null): AuthMeRes

    /**
     * Returns the raw body, so no response model is parsed.
     */
    @POST("api/auth/logout")
    suspend fun logout(@Header("X-PGC-Session") session: String? = null): ResponseBody
}
