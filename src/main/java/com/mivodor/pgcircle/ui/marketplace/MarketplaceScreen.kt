/*
 * Renders the hostel marketplace in Jetpack Compose from the UI state that a Hilt-provided
 * MarketplaceViewModel exposes. MarketplaceScreen collects that state and shows one of three
 * bodies: a centred spinner, an error view whose Retry button calls refresh, or a lazy list. The
 * list always begins with a header, adds a hot-deals item only when there are deals, and ends with
 * an empty message or one card per hostel. Gender picks go back to the view model through
 * setGender, and card taps go out through onHostelClick with the hostel id. The smaller
 * composables keep no state of their own and draw only from their arguments.
 */
package com.mivodor.pgcircle.ui.marketplace

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivodor.pgcircle.data.HostelDto
import com.mivodor.pgcircle.data.HotDealDto
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Navy
import com.mivodor.pgcircle.ui.theme.NavyLight
import com.mivodor.pgcircle.ui.theme.Tx3
import java.util.Locale

/**
 * Marketplace screen: header with the all/boys/girls/co-living chips, an optional hot-deals strip
 * and the list of hostels.
 */
@Composable
fun MarketplaceScreen(
    onHostelClick: (Int) -> Unit = {},
    vm: MarketplaceViewModel = hiltViewModel(),
) {
    // collectAsState subscribes to the view model's state, so each new emission recomposes the
    // screen with the latest value.
    val state by vm.state.collectAsState()

    Scaffold(modifier = Modifier.testTag(MarketplaceTags.ROOT), topBar = { PgTopBar("PG Circle") }) { inner ->
        when {
            // The branches are tried in order, so loading is checked before error. The spinner
            // replaces the content only on a load that has no hostels yet. A reload that already
            // has hostels keeps the list on screen. An error that arrives while loading with an
            // empty list still shows the spinner.
            state.loading && state.hostels.isEmpty() ->
                Box(
                    Modifier
                        .fillMaxSize()
                        .padding(inner)
                        .testTag(MarketplaceTags.LOADING),
                    contentAlignment = Alignment.Center,
                ) { CircularProgressIndicator() }

            // Any non-null error replaces the whole list, even when hostels are already loaded.
            // Retry calls refresh on the view model.
            state.error != null -> ErrorView(state.error!!, vm::refresh, inner)

            else -> MarketplaceContent(state, onHostelClick, vm::setGender, inner)
        }
    }
}

/**
 * Builds the scrolling body. The header and the optional deals strip are list items, so they
 * scroll together with the hostel cards.
 */
@Composable
private fun MarketplaceContent(
    state: MarketplaceUiState,
    onHostelClick: (Int) -> Unit,
    onGender: (String?) -> Unit,
    padding: PaddingValues,
) {
    LazyColumn(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .testTag(MarketplaceTags.LIST),
        contentPadding = PaddingValues(vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // The header is added unconditionally, so the gender filter stays reachable even when a
        // filter returns no hostels.
        item { MarketplaceHeader(state = state, onGender = onGender) }

        // The deals item is left out completely when there are no deals, so no empty title or gap
        // appears.
        if (state.hotDeals.isNotEmpty()) {
            item { HotDealsSection(state = state) }
        }

        // The screen reaches this branch only when it is not in the initial-loading case and has
        // no error. An empty hostel list here therefore means the load finished with no results.
        if (state.hostels.isEmpty()) {
            item {
                Text(
                    "No PGs found nearby.",
                    modifier = Modifier
                        .padding(24.dp)
                        .testTag(MarketplaceTags.EMPTY),
                )
            }
        } else {
            // Keying by hostel id keeps each item's identity and scroll position when the list
            // changes. Compose rejects duplicate keys, so ids must be unique within the list.
            items(state.hostels, key = { it.id }) { h ->
                HostelCard(h = h, onClick = { onHostelClick(h.id) })
            }
        }
    }
}

/**
 * A row of single-choice chips. A null slug stands for no filter, and tapping a chip passes its
 * slug, or null for All, to onPick.
 */
@Composable
internal fun FilterRow(selected: String?, onPick: (String?) -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Each entry pairs a filter value with its label. For example, selected = "girls"
        // highlights only Girls, and selected = null highlights All. A value that matches no slug
        // exactly, such as "Girls", highlights no chip.
        val options = listOf(
            null to "All",
            "boys" to "Boys",
            "girls" to "Girls",
            "co-living" to "Co-living",
        )
        options.forEach { (slug, label) ->
            val on = selected == slug
            FilterChip(
                selected = on,
                onClick = { onPick(slug) },
                label = { Text(label) },
                colors = FilterChipDefaults.filterChipColors(
                    selectedContainerColor = MaterialTheme.colorScheme.primary,
                    selectedLabelColor = MaterialTheme.colorScheme.onPrimary,
                ),
            )
        }
    }
}

/**
 * A titled horizontal strip with one HotDealCard per deal, keyed by deal id so the cards keep
 * their identity as the list changes.
 */
@Composable
internal fun HotDealsStrip(deals: List<HotDealDto>) {
    Column(
        modifier = Modifier.testTag(MarketplaceTags.HOT_DEALS),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            "⚡ Hot deals — move in this week",
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = MaterialTheme.typography.titleMedium,
        )
        LazyRow(
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            items(deals, key = { it.id }) { d -> HotDealCard(d) }
        }
    }
}

@Composable
internal fun HostelCard(h: HostelDto, onClick: () -> Unit) {
    // The whole card is clickable. Its test tag is the item prefix followed by the hostel id, so
    // hostel 42 gets the prefix plus "42". The minimum height keeps cards the same size when
    // optional rows are empty.
    Surface(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 0.dp)
            .heightIn(min = 132.dp)
            .testTag("${MarketplaceTags.ITEM_PREFIX}${h.id}"),
        enabled = true,
        shape = RoundedCornerShape(14.dp),
        color = MaterialTheme.colorScheme.surface,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.outline),
    ) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.Top) {
            Box(
                Modifier
                    .size(96.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(NavyLight),
                contentAlignment = Alignment.Center,
            ) {
                // The cover value is drawn as large text, not loaded as an image, and falls back
                // to a house emoji when it is null.
                Text(h.coverImage ?: "🏠", style = MaterialTheme.typography.displayMedium)
            }
            Spacer(Modifier.width(12.dp))
            Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With weight(1f, fill = false), a short name takes only the width it needs. A
                    // long name shrinks to the space left after the verified chip and is cut to
                    // one line.
                    Text(
                        h.name,
                        modifier = Modifier
                            .weight(1f, fill = false)
                            .padding(end = 6.dp),
                        maxLines = 1,
                        style = MaterialTheme.typography.titleMedium,
                    )
                    if (h.verified) {
                        // The empty onClick makes this chip a badge with no action. It appears
                        // only for verified hostels.
                        AssistChip(
                            onClick = {},
                            label = { Text("✓") },
                            colors = AssistChipDefaults.assistChipColors(
                                containerColor = Emerald.copy(alpha = 0.15f),
                                labelColor = Emerald,
                            ),
                            border = null,
                        )
                    }
                }
                Row(
                    Modifier.padding(top = 2.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        Icons.Filled.LocationOn,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Tx3,
                    )
                    // When area is null, only the leading space is shown, so the location icon
                    // stays visible with no text.
                    Text(
                        " ${h.area ?: ""}",
                        color = Tx3,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    // A null rating counts as 0.0, so both null and zero hide the star. A rating
                    // of 4.5 shows the star followed by " 4.5".
                    if ((h.rating ?: 0.0) > 0.0) {
                        Spacer(Modifier.width(10.dp))
                        Icon(
                            Icons.Filled.Star,
                            contentDescription = null,
                            modifier = Modifier.size(14.dp),
                            tint = MaterialTheme.colorScheme.tertiary,
                        )
                        Text(" ${h.rating}", style = MaterialTheme.typography.bodySmall)
                    }
                }
                Spacer(Modifier.size(6.dp))
                Row(Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    if (h.depositShield) {
                        BadgePill(text = "Deposit Shield", tint = Emerald)
                    }
                    // The 6dp gap sits inside this branch, so it is added even when there is no
                    // Deposit Shield pill before it.
                    if (h.parentApproved) {
                        Spacer(Modifier.width(6.dp))
                        BadgePill(text = "Parent-Approved", tint = MaterialTheme.colorScheme.tertiary)
                    }
                }
                Spacer(Modifier.size(6.dp))
                Row(
                    Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // "%,d" groups digits using the default locale. For example, 8500 becomes
                    // "₹8,500 /mo" where the grouping mark is a comma. A null rent gives an empty
                    // string, so the gender text keeps its place at the end of the row.
                    val s = h.startingRent?.let { "₹${"%,d".format(it)} /mo" } ?: ""
                    Text(s, color = Navy, style = MaterialTheme.typography.titleMedium)
                    // Only the first character is uppercased, so "co-living" becomes "Co-living".
                    // A null gender type shows nothing.
                    Text(
                        h.genderType?.replaceFirstChar { it.uppercase() } ?: "",
                        color = Tx3,
                        style = MaterialTheme.typography.bodySmall,
                    )
                }
            }
        }
    }
}

/**
 * A small label with a 12% tint fill and a solid tint border and text, so each badge colour sets
 * all three.
 */
@Composable
private fun BadgePill(text: String, tint: Color) {
    Surface(
        shape = RoundedCornerShape(7.dp),
        color = tint.copy(alpha = 0.12f),
        border = BorderStroke(1.dp, tint),
    ) {
        Text(
            text,
            modifier = Modifier.padding(horizontal = 6.dp, vertical = 2.dp),
            color = tint,
            style = MaterialTheme.typography.labelSmall,
        )
    }
}

@Composable
private fun ErrorView(message: String, onRetry: () -> Unit, padding: PaddingValues) {
    // The scaffold's inner padding is applied first and the extra 24dp after it, so the message
    // stays clear of the top bar and the screen edges.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text("Couldn’t load PGs", style = MaterialTheme.typography.titleLarge)
        Spacer(Modifier.size(6.dp))
        // The raw error message from the state is shown unchanged under the fixed title.
        Text(
            message,
            color = Tx3,
            style = MaterialTheme.typography.bodyMedium,
        )
        Spacer(Modifier.size(12.dp))
        TextButton(onClick = onRetry) { Text("Retry") }
    }
}
