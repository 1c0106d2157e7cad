/*
 * Shows the compact applications screen: a scaffold with a top bar and a list built from the
 * installed applications and the stored Android packages. Four effects, each keyed on one
 * view-model state, turn state changes into local list updates or new view-model calls. The
 * applications and packages lists start as null, and null stands for not yet loaded. A successful
 * applications load resets the packages state. Create and delete results are applied to the local
 * package list and then reset, so the next result of the same kind changes the key again.
 */
package com.nordatra.ui.screen.applications.content

import android.content.pm.ApplicationInfo
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import com.nordatra.domain.model.androidpackage.AndroidPackage
import com.nordatra.ui.screen.applications.composable.ApplicationsPackagesCompact
import com.nordatra.ui.screen.applications.composable.ApplicationsTopBarCompact
import com.nordatra.ui.screen.applications.state.AndroidPackagesCreateState
import com.nordatra.ui.screen.applications.state.AndroidPackagesDeleteState
import com.nordatra.ui.screen.applications.state.AndroidPackagesState
import com.nordatra.ui.screen.applications.state.InstalledApplicationsState
import com.nordatra.ui.screen.applications.viemwodel.ApplicationsViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun ApplicationsContentCompact(
    viewModel: ApplicationsViewModel,
    goBack: () -> Unit
) {
    val context = LocalContext.current

    // Null until loaded; the Processing branches set it back to null while a load runs.
    var applications by remember { mutableStateOf<List<ApplicationInfo>?>(null) }
    var androidPackages by remember { mutableStateOf<List<AndroidPackage>?>(null) }
    
    Scaffold(
        topBar = {
            ApplicationsTopBarCompact(
                goBack = goBack
            )
        },
        content = { insets ->
            ApplicationsPackagesCompact(
                packageManager = context.packageManager,
                applications = applications,
                androidPackages = androidPackages,
                create = {
                    viewModel.createAndroidPackage(it)
                },
                delete = {
                    viewModel.removeAndroidPackage(it.packageName)
                },
                insets = insets
            )
        }
    )

    // A new state value cancels the running effect and starts it again, so only the latest state
    // is handled.
    LaunchedEffect(viewModel.installedApplicationsState) {
        when (val state = viewModel.installedApplicationsState) {
            is InstalledApplicationsState.Undefined -> viewModel.loadInstalledApplications(context.packageManager)
            is InstalledApplicationsState.Processing -> {
                applications = null
            }
            is InstalledApplicationsState.Success -> {
                applications = state.data
                // Resetting here changes the key of the packages effect, so stored packages are
                // handled again after every successful applications load.
                viewModel.resetAndroidPackagesState()
            }
            is InstalledApplicationsState.Failure -> {
                // Reset the state after a pause so loading starts again
                async {
                    // If the state changes during this pause, the effect is cancelled and the
                    // reset is skipped.
                    delay(5.seconds)
                    viewModel.resetInstalledApplicationsState()
                }.await()
            }
        }
    }

    LaunchedEffect(viewModel.androidPackagesState){
        when (val state = viewModel.androidPackagesState){
            is AndroidPackagesState.Undefined -> viewModel.loadAndroidPackages()
            is AndroidPackagesState.Processing -> {
                // The list reads null again while a reload runs, and create or delete results that
                // arrive in that time are lost.
                androidPackages = null
            }
            is AndroidPackagesState.Success -> {
                androidPackages = state.data
            }
            is AndroidPackagesState.Failure -> {
                // Reset the state after a pause so loading starts again
                async {
                    delay(5.seconds)
                    viewModel.resetAndroidPackagesState()
                }.await()
            }
        }
    }

    LaunchedEffect(viewModel.androidPackagesCreateState){
        when (val state = viewModel.androidPackagesCreateState){
            is AndroidPackagesCreateState.Undefined -> {}
            is AndroidPackagesCreateState.Processing -> {}
            is AndroidPackagesCreateState.Success -> {
                // The stored package joins the list in place, without a reload that would empty
                // it, so its row gets the package it can delete again.
                androidPackages = androidPackages?.plus(state.data)
                // Without the reset, a second successful create could keep the same key and never
                // reach this effect.
                viewModel.resetAndroidPackagesCreateState()
            }
            is AndroidPackagesCreateState.Failure -> {}
        }
    }
    LaunchedEffect(viewModel.androidPackagesDeleteState){
        when (val state = viewModel.androidPackagesDeleteState){
            is AndroidPackagesDeleteState.Undefined -> {}
            is AndroidPackagesDeleteState.Processing -> {}
            is AndroidPackagesDeleteState.Success -> {
                // minus drops only the first equal element, so [a, b, a] minus a gives [b, a]. A
                // null list stays null, and that delete is only seen after the next load.
                androidPackages = androidPackages?.minus(state.data)
                // Resetting the state lets a later delete of an equal package re-key this effect.
                viewModel.resetAndroidPackagesDeleteState()
            }
            is AndroidPackagesDeleteState.Failure -> {}
        }
    }
}
