/*
 * Closed set of states for one package-deletion request. Success carries the deleted package and
 * Failure an optional cause.
 */
package com.nordatra.ui.screen.applications.state

import com.nordatra.domain.model.androidpackage.AndroidPackage

sealed class AndroidPackagesDeleteState {
    object Undefined: AndroidPackagesDeleteState()
    object Processing: AndroidPackagesDeleteState()
    data class Success(val data: AndroidPackage): AndroidPackagesDeleteState()
    data class Failure(val data: Throwable?): AndroidPackagesDeleteState()
}
