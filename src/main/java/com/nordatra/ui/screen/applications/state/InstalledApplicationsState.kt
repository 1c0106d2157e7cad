/*
 * Closed set of states for loading installed applications as platform ApplicationInfo entries.
 * Failure's cause may be null.
 */
package com.nordatra.ui.screen.applications.state

import android.content.pm.ApplicationInfo

sealed class InstalledApplicationsState {
    object Undefined: InstalledApplicationsState()
    object Processing: InstalledApplicationsState()
    data class Success(val data: List<ApplicationInfo>): InstalledApplicationsState()
    data class Failure(val data: Throwable?): InstalledApplicationsState()
}
