@file:JvmName("SessionStoreKt")

package com.mivodor.pgcircle.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level, so only one DataStore instance ever opens this file per process.
 */
internal val Context.pgcDataStore by preferencesDataStore(name = "pgcircle_session")
