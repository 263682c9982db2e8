package com.ixtevo.shownow.vupdate.manager

import android.content.Context
import app.location.cell.CellFormatter

/** Versions of the installed app against those of the version file. */
object UpdateUtils {
    /**
     * A missing versionName counts as "0". A null or blank target version never asks for an
     * update.
     */
    fun installedVersion(context: Context): String =
        context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: "0"

    /** Whether the installed app is older than the given version, which then must be updated to. */
    fun isShouldUpdate(context: Context, version: String?): Boolean =
        !version.isNullOrBlank() && CellFormatter.compareVersion(installedVersion(context), version) < 0
}
