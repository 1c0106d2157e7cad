/*
 * Closed set of states for loading the package list. Success holds the whole list, which may be
 * empty.
 */
package com.nordatra.ui.screen.applications.state

import com.nordatra.domain.model.androidpackage.AndroidPackage

sealed class AndroidPackagesState {
    object Undefined: AndroidPackagesState()
    object Processing: AndroidPackagesState()
    data class Success(val data: List<AndroidPackage>): AndroidPackagesState()
    data class Failure(val data: Throwable?): AndroidPackagesState()
}
