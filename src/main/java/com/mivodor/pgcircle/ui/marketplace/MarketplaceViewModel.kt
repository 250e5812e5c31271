/*
 * Keeps the Marketplace screen state in one flow and reloads hostels and hot deals whenever the
 * area or gender filter changes. Setters write the filter into state before calling refresh,
 * because refresh reads the filters from that state.
 */
package com.mivodor.pgcircle.ui.marketplace

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.mivodor.pgcircle.data.MarketplaceRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class MarketplaceViewModel @Inject constructor(
    private val repo: MarketplaceRepository
) : ViewModel() {

    private val _state = MutableStateFlow(MarketplaceUiState())
    val state: StateFlow<MarketplaceUiState> = _state.asStateFlow()

    /**
     * In-flight load, kept so the next refresh can cancel it.
     */
    private var loadJob: Job? = null

    init { refresh() }

    /**
     * Pull hostels + hot deals in parallel. On failure the exception message
     * is stored as the state's error. A load still running is cancelled, so only the newest
     * filters' results reach the state.
     */
    fun refresh() {
        loadJob?.cancel()
        _state.update { it.copy(loading = true, error = null) }
        loadJob = viewModelScope.launch {
            try {
                // Filters are read once here; later changes start a new refresh that cancels this
                // one.
                val s = state.value
                // A failure in either async cancels the other and rethrows here, reaching the
                // catch below.
                coroutineScope {
                    val hostelsJob = async { repo.hostels(area = s.area, gender = s.gender) }
                    val dealsJob = async { repo.hotDeals(area = s.area) }
                    val hostels = hostelsJob.await()
                    val hotDeals = dealsJob.await()
                    _state.update {
                        it.copy(loading = false, error = null, hostels = hostels, hotDeals = hotDeals)
                    }
                }
            } catch (e: CancellationException) {
                // A cancelled load ends without writing an error; this catch must come before the
                // generic one.
                throw e
            } catch (e: Exception) {
                _state.update {
                    it.copy(loading = false, error = e.message ?: "Failed to load PGs")
                }
            }
        }
    }

    fun setArea(area: String?) {
        _state.update { it.copy(area = area) }
        refresh()
    }

    fun setGender(gender: String?) {
        _state.update { it.copy(gender = gender) }
        refresh()
    }
}
