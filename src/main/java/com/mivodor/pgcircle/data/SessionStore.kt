/*
 * Keeps a session token and user fields in one preferences DataStore; save writes them in one
 * edit, clear wipes every key, and the Flows re-emit on each change.
 */
package com.mivodor.pgcircle.data

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * The delegate keeps one instance for this file name, so any Context reaches the same store.
 */
internal val Context.pgcDataStore by preferencesDataStore(name = "pgcircle_session")

/**
 * Persists the session token + minimal user info across cold starts via
 * DataStore-Preferences.
 */
@Singleton
class SessionStore @Inject constructor(
    @ApplicationContext private val ctx: Context
) {
    private object Keys {
        val TOKEN  = stringPreferencesKey("pgc_session_token")
        val USER_NAME = stringPreferencesKey("user_full_name")
        val USER_ROLE = stringPreferencesKey("user_role")
        val USER_PHONE = stringPreferencesKey("user_phone")
    }

    val token: Flow<String?> = ctx.pgcDataStore.data.map { it[Keys.TOKEN] }
    val displayName: Flow<String?> = ctx.pgcDataStore.data.map { it[Keys.USER_NAME] }
    val role: Flow<String?> = ctx.pgcDataStore.data.map { it[Keys.USER_ROLE] }

    // Takes only the first emission, a one-shot snapshot of the token rather than a stream; null
    // when none is stored.
    suspend fun current(): String? = ctx.pgcDataStore.data.first()[Keys.TOKEN]

    suspend fun save(token: String, user: AuthUser?) {
        ctx.pgcDataStore.edit { p ->
            p[Keys.TOKEN] = token
            // Null user fields are skipped, not removed, so a value left by an earlier save stays
            // in place.
            user?.full_name?.let { p[Keys.USER_NAME] = it }
            user?.role?.let { p[Keys.USER_ROLE] = it }
            user?.phone?.let { p[Keys.USER_PHONE] = it }
        }
    }

    suspend fun clear() {
        ctx.pgcDataStore.edit { it.clear() }
    }
}
