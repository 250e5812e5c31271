/*
 * Small composables for the marketplace screens: a navy title bar, a header that binds the gender
 * filter to MarketplaceUiState, a hot-deals section and the card for one deal. The header and the
 * section only pick fields from the state and hand them to FilterRow and HotDealsStrip for layout.
 */
package com.mivodor.pgcircle.ui.marketplace

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.mivodor.pgcircle.data.HotDealDto
import com.mivodor.pgcircle.ui.theme.Amber
import com.mivodor.pgcircle.ui.theme.Navy
import com.mivodor.pgcircle.ui.theme.Tx3

/**
 * A full-width navy strip with the title in white, and no actions or back button.
 */
@Composable
internal fun PgTopBar(title: String) {
    Surface(Modifier.fillMaxWidth(), color = Navy) {
        Text(
            title,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 14.dp),
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleLarge,
        )
    }
}

@Composable
internal fun MarketplaceHeader(state: MarketplaceUiState, onGender: (String?) -> Unit) {
    // The chip shown as selected comes from state.gender, and a pick goes back through onGender.
    // The header keeps no filter state of its own.
    FilterRow(selected = state.gender, onPick = onGender)
}

@Composable
internal fun HotDealsSection(state: MarketplaceUiState) {
    HotDealsStrip(state.hotDeals)
}

@Composable
internal fun HotDealCard(deal: HotDealDto) {
    // The fixed 220.dp width gives every card in the strip the same width whatever its text.
    Surface(
        modifier = Modifier.width(220.dp),
        shape = RoundedCornerShape(14.dp),
        color = Amber.copy(alpha = 0.12f),
    ) {
        Column(Modifier.padding(12.dp)) {
            Row {
                // The tier is upper-cased next to the discount. A tier of "early" with discountPct
                // 15 reads "EARLY  −15%".
                Text(deal.tier.uppercase(), color = Amber, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall)
                Text("  −${deal.discountPct}%", color = Amber, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall)
            }
            // maxLines = 1 keeps a long hostel name from growing the card taller.
            Text(deal.hostelName, maxLines = 1, style = MaterialTheme.typography.titleMedium)
            Text("${deal.bedsAvailable} beds left", color = Tx3, style = MaterialTheme.typography.bodySmall)
            (deal.firstMonthRent ?: deal.startingRent)?.let {
                // %,d groups digits by locale, so 8500 shows as ₹8,500 in an English locale.
                Text("₹${"%,d".format(it)} first month", color = Navy, style = MaterialTheme.typography.bodyMedium)
            }
            // expiresAt is printed as received, with no date formatting.
            Text("Ends ${deal.expiresAt}", color = Tx3, style = MaterialTheme.typography.bodySmall)
        }
    }
}
