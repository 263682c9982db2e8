/*
 * One show for the home screen: name, poster, cover, content, price, status, venue and its
 * marketing tags. Most fields are nullable with empty defaults, and latestShowTime alone is var,
 * so it can be reassigned after creation.
 */
package com.ixtevo.shownow.home.entity

import java.math.BigDecimal

data class ShowEn(
    val currency: String? = "",
    var latestShowTime: String? = "",
    val limitation: Int = 0,
    val minPrice: BigDecimal? = null,
    val posterUrl: String? = "",
    val coverUrl: String? = "",
    val showContent: String? = "",
    val showId: String = "",
    val showName: String = "",
    val showStatus: ShowStatusEn? = null,
    val venueAddress: String = "",
    val venueId: String? = "",
    val venueLat: String? = "",
    val venueLng: String? = "",
    val venueName: String? = "",
    val navigateUrl: String? = "",
    val marketingTags: List<MarketingTagEn>? = null
)
