/*
 * Lets the user filter hostels by typed area and by gender chips through MarketplaceViewModel. The
 * text field keeps its own saveable text and pushes a trimmed copy to the view model on each edit.
 * The chips call the same view model, and the list below renders whatever hostels and error its
 * state holds.
 */
package com.mivodor.pgcircle.ui.search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivodor.pgcircle.ui.marketplace.FilterRow
import com.mivodor.pgcircle.ui.marketplace.HostelCard
import com.mivodor.pgcircle.ui.marketplace.MarketplaceViewModel
import com.mivodor.pgcircle.ui.theme.Tx3

/** Hostels filtered by the typed area (and the gender chips), through the marketplace's ViewModel. */
@Composable
fun SearchScreen(
    onHostelClick: (Int) -> Unit,
    vm: MarketplaceViewModel = hiltViewModel(),
) {
    val state by vm.state.collectAsState()
    // rememberSaveable keeps the typed text across configuration changes. The view model only ever
    // gets the trimmed form of it.
    var query by rememberSaveable { mutableStateOf("") }
    LazyColumn(
        Modifier.fillMaxSize().testTag(SearchTags.ROOT),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            // Each keystroke sets the area. Whitespace is trimmed and a blank field becomes null,
            // so "  Baner " sends "Baner" and "   " sends null.
            OutlinedTextField(
                value = query,
                onValueChange = { query = it; vm.setArea(it.trim().ifEmpty { null }) },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag(SearchTags.INPUT),
                placeholder = { Text("Search by area") },
                leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
                singleLine = true,
                shape = RoundedCornerShape(14.dp),
            )
        }
        // vm::setGender is the chip callback, so picking a chip updates the view model directly.
        item { FilterRow(selected = state.gender, onPick = vm::setGender) }
        // An error shows as its own row above the results without removing the hostels already
        // listed.
        state.error?.let { item { Text(it, Modifier.padding(horizontal = 16.dp), color = Tx3) } }
        // The empty message needs both an idle state and no hostels.
        if (state.isIdle && state.hostels.isEmpty()) {
            item { Text("No PGs found in this area.", Modifier.padding(horizontal = 16.dp), color = Tx3) }
        }
        // Keying items by hostel id lets the list keep each card's identity when filtering
        // reorders or removes entries. Duplicate ids in one list make LazyColumn throw.
        items(state.hostels, key = { it.id }) { h -> HostelCard(h = h, onClick = { onHostelClick(h.id) }) }
    }
}
