package com.mivodor.pgcircle.data

import javax.inject.Inject
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the stored session token as X-PGC-Session unless the request already carries that header.
 * Runs on OkHttp's threads, so blocking for the stored value is fine here.
 */
class PgcSessionInterceptor @Inject constructor(
    private val store: SessionStore
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val token = if (request.header(HEADER) == null) runBlocking { store.current() } else null
        return chain.proceed(
            if (token.isNullOrEmpty()) request else request.newBuilder().header(HEADER, token).build()
        )
    }

    private companion object {
        const val HEADER = "X-PGC-Session"
    }
}
