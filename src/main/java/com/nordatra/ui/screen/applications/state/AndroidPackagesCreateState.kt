/*
 * Closed set of states for one package-creation request, so a when over them needs no else branch.
 */
package com.nordatra.ui.screen.applications.state

import com.nordatra.domain.model.androidpackage.AndroidPackage

sealed class AndroidPackagesCreateState {
    object Undefined: AndroidPackagesCreateState()
    object Processing: AndroidPackagesCreateState()
    data class Success(val data: AndroidPackage): AndroidPackagesCreateState()
    /**
     * The cause is nullable, so a failure may arrive without one.
     */
    data class Failure(val data: Throwable?): AndroidPackagesCreateState()
}
