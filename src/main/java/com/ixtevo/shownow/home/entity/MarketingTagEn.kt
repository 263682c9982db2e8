/*
 * One marketing tag: display text, id and link fields, each empty by default.
 */
package com.ixtevo.shownow.home.entity

data class MarketingTagEn(
    val content: String = "",
    val id: String = "",
    val linkAddress: String = "",
    val linkType: String = ""
)
