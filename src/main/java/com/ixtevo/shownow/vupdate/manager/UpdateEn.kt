/*
 * Carries the update details that the download fragment receives as a Serializable bundle
 * argument; every field is nullable and defaults to an empty string.
 */
package com.ixtevo.shownow.vupdate.manager

import java.io.Serializable

data class UpdateEn(
    var updateUrl : String? = "",
    var lowestVersion: String? = "",
    var updateVersion: String? = "",
    var desc: String? = "",
    var updateImageUrl: String? = "",
    var updateImageUrlCN: String? = "",
    var updateImageUrlTW: String? = "",
    var updateImageUrlEN: String? = ""
) : Serializable
