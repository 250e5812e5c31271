/*
 * Shows one hostel's details from DetailViewModel's state, with a back action and an Apply button.
 * DetailScreen chooses between a spinner, an error message and the full detail. HostelDetail lays
 * out a scrolling body of optional facts above a fixed Apply button that reports the hostel id
 * through onBook. Section gives each long text block a bold heading.
 */
package com.mivodor.pgcircle.ui.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.mivodor.pgcircle.data.HostelDetailDto
import com.mivodor.pgcircle.ui.theme.Emerald
import com.mivodor.pgcircle.ui.theme.Navy
import com.mivodor.pgcircle.ui.theme.Tx3

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DetailScreen(
    onBack: () -> Unit,
    onBook: (Int) -> Unit,
    vm: DetailViewModel = hiltViewModel(),
) {
    // collectAsState recomposes the screen whenever the view model emits a new state.
    val state by vm.state.collectAsState()
    Scaffold(
        modifier = Modifier.testTag(DetailTags.ROOT),
        topBar = {
            TopAppBar(
                title = { Text(state.hostel?.name ?: "PG details") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                },
            )
        },
    ) { inner ->
        val h = state.hostel
        // The order of the branches matters. The spinner shows only while no hostel is loaded yet,
        // so a reload that already has a hostel keeps the details on screen.
        when {
            state.loading && h == null -> Box(
                Modifier.fillMaxSize().padding(inner).testTag(DetailTags.LOADING),
                contentAlignment = Alignment.Center,
            ) { CircularProgressIndicator() }

            // There is no hostel and no load is running. The view model's error is shown, or a
            // fixed fallback when the error is null. With a hostel present, the error is passed on
            // to HostelDetail instead.
            h == null -> Box(Modifier.fillMaxSize().padding(inner).padding(24.dp), contentAlignment = Alignment.Center) {
                Text(state.error ?: "Could not load PG", color = Tx3)
            }

            else -> HostelDetail(h, state.error, inner, onBook)
        }
    }
}

@Composable
private fun HostelDetail(h: HostelDetailDto, error: String?, padding: PaddingValues, onBook: (Int) -> Unit) {
    Column(Modifier.fillMaxSize().padding(padding).padding(16.dp)) {
        // weight(1f) gives the scrolling body all the height left after the spacer and the button,
        // so Apply stays visible however long the text is.
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(6.dp)) {
            // An error that arrives alongside loaded data shows at the top without hiding the
            // details.
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            Text(h.name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineSmall)
            // Nulls are dropped before joining. With area null and city "Pune" the line reads
            // "Pune", and with neither it is an empty line.
            Text(listOfNotNull(h.area, h.city).joinToString(", "), color = Tx3)
            // The whole line is skipped when starting_rent is null. %,d adds the locale's grouping
            // separators, so 12500 shows as ₹12,500 in an English locale.
            h.starting_rent?.let {
                Text("₹${"%,d".format(it)} /mo · Deposit ${h.deposit_months} months", color = Navy,
                    style = MaterialTheme.typography.titleMedium)
            }
            // The rating line appears only when rating is non-null, and review_count is printed
            // beside it.
            h.rating?.let { Text("★ $it (${h.review_count} reviews)") }
            // takeIf turns each false flag into null and listOfNotNull drops it, so only the
            // badges that apply remain, in this order.
            val badges = listOfNotNull(
                "Verified".takeIf { h.verified },
                "Verified owner".takeIf { h.verified_owner },
                "Deposit Shield".takeIf { h.deposit_shield },
                "Parent-Approved".takeIf { h.parent_approved },
                (h.food_type?.let { "Food: $it" } ?: "Food included").takeIf { h.food_included },
                "AC".takeIf { h.ac_available },
                h.curfew_time?.let { "Curfew $it" },
            )
            // For example, verified and ac_available alone give "Verified · AC". With no badges
            // the row is left out.
            if (badges.isNotEmpty()) Text(badges.joinToString(" · "), color = Emerald, fontWeight = FontWeight.SemiBold)
            // The same filter pattern as the badges. The Amenities section is omitted when no flag
            // is set.
            val amenities = listOfNotNull(
                "Wi-Fi".takeIf { h.wifi },
                "Laundry".takeIf { h.laundry },
                "Parking".takeIf { h.parking },
                "Security".takeIf { h.security },
                "CCTV".takeIf { h.cctv },
                "Power backup".takeIf { h.power_backup },
                "Housekeeping".takeIf { h.housekeeping },
            )
            if (amenities.isNotEmpty()) Section("Amenities", amenities.joinToString(", "))
            // Each text section appears only when its field is non-null, so an empty string still
            // shows a heading over an empty body.
            h.description?.let { Section("About", it) }
            h.nearby_landmarks?.let { Section("Nearby", it) }
            h.rules?.let { Section("House rules", it) }
        }
        Spacer(Modifier.height(12.dp))
        // Only the hostel id is passed up. The caller decides where Apply leads.
        Button(
            onClick = { onBook(h.id) },
            modifier = Modifier.fillMaxWidth().height(52.dp).testTag(DetailTags.APPLY),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Emerald, contentColor = Color.White),
        ) { Text("Apply now", fontWeight = FontWeight.Bold) }
    }
}

/**
 * Section has no container of its own, so its spacer and texts join the caller's column and its
 * 6.dp spacing. The heading therefore sits 18.dp below the item before it (a 6 gap, the 6 spacer
 * and another 6 gap) against 6.dp elsewhere.
 */
@Composable
private fun Section(title: String, body: String) {
    Spacer(Modifier.height(6.dp))
    Text(title, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
    Text(body, color = Tx3)
}
