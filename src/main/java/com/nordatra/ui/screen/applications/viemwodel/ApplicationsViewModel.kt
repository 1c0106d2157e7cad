/*
 * Tracks four separate Compose state slots for a screen that lists the device's installed
 * applications and a stored list of package names. Each slot moves from Undefined to Processing to
 * Success or Failure. Every load, create and remove call launches a coroutine in viewModelScope,
 * sets Processing first and then assigns the outcome. Thrown errors are stored in the slot rather
 * than rethrown. Reset calls put a slot back to Undefined so the UI can wait for the next result.
 */
package com.nordatra.ui.screen.applications.viemwodel

import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordatra.domain.usecase.AndroidPackagesUseCase
import com.nordatra.ui.screen.applications.state.AndroidPackagesCreateState
import com.nordatra.ui.screen.applications.state.AndroidPackagesDeleteState
import com.nordatra.ui.screen.applications.state.AndroidPackagesState
import com.nordatra.ui.screen.applications.state.InstalledApplicationsState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class ApplicationsViewModel @Inject constructor(
    private val androidPackagesUseCase: AndroidPackagesUseCase
) : ViewModel() {
    /**
     * Compose observes these through mutableStateOf, and only this class can assign them, so every
     * change passes through the methods below.
     */
    var installedApplicationsState by mutableStateOf<InstalledApplicationsState>(InstalledApplicationsState.Undefined); private set
    var androidPackagesState by mutableStateOf<AndroidPackagesState>(AndroidPackagesState.Undefined); private set
    var androidPackagesCreateState by mutableStateOf<AndroidPackagesCreateState>(AndroidPackagesCreateState.Undefined); private set
    var androidPackagesDeleteState by mutableStateOf<AndroidPackagesDeleteState>(AndroidPackagesDeleteState.Undefined); private set

    fun resetInstalledApplicationsState() = viewModelScope.launch {
        installedApplicationsState = InstalledApplicationsState.Undefined
    }

    /**
     * The caller supplies the PackageManager, which keeps a Context out of this class.
     */
    fun loadInstalledApplications(packageManager: PackageManager) = viewModelScope.launch {
        installedApplicationsState = InstalledApplicationsState.Processing
        // The async block is awaited at once, so this works like a sequential call, and Processing
        // stays visible until it finishes. Any Throwable becomes Failure and never leaves the
        // coroutine.
        installedApplicationsState = async {
            try {
                InstalledApplicationsState.Success(getInstalledApplications(packageManager))
            } catch (error: Throwable) {
                InstalledApplicationsState.Failure(error)
            }
        }.await()
    }

    /**
     * Passing 0 asks for no optional flags, so each ApplicationInfo holds only the default fields.
     */
    private suspend fun getInstalledApplications(packageManager: PackageManager): List<ApplicationInfo> =
        packageManager.getInstalledApplications(0)

    fun resetAndroidPackagesState() = viewModelScope.launch {
        androidPackagesState = AndroidPackagesState.Undefined
    }

    fun loadAndroidPackages() = viewModelScope.launch {
        androidPackagesState = AndroidPackagesState.Processing
        androidPackagesState = async {
            try {
                AndroidPackagesState.Success(getAndroidPackages())
            } catch (error: Throwable) {
                AndroidPackagesState.Failure(error)
            }
        }.await()
    }

    /**
     * Returns whatever the use case lists, wrapped unchanged in Success by the caller.
     */
    private suspend fun getAndroidPackages() = androidPackagesUseCase.all()

    fun resetAndroidPackagesCreateState() = viewModelScope.launch {
        androidPackagesCreateState = AndroidPackagesCreateState.Undefined
    }

    /**
     * Each call starts its own coroutine, so quick repeated calls can overlap, and the last one to
     * finish sets the state.
     */
    fun createAndroidPackage(packageName: String) = viewModelScope.launch {
        androidPackagesCreateState = AndroidPackagesCreateState.Processing
        androidPackagesCreateState = async {
            try {
                AndroidPackagesCreateState.Success(addAndroidPackage(packageName))
            } catch (error: Throwable) {
                AndroidPackagesCreateState.Failure(error)
            }
        }.await()
    }

    private suspend fun addAndroidPackage(packageName: String) =
        androidPackagesUseCase.create(packageName)

    fun resetAndroidPackagesDeleteState() = viewModelScope.launch {
        androidPackagesDeleteState = AndroidPackagesDeleteState.Undefined
    }

    fun removeAndroidPackage(packageName: String) = viewModelScope.launch {
        androidPackagesDeleteState = AndroidPackagesDeleteState.Processing
        androidPackagesDeleteState = async {
            try {
                // A null result from the use case also becomes Failure, but with a null error, so
                // the UI must handle a Failure that has no cause.
                deleteAndroidPackage(packageName)?.let {
                    AndroidPackagesDeleteState.Success(it)
                } ?: AndroidPackagesDeleteState.Failure(null)
            } catch (error: Throwable) {
                AndroidPackagesDeleteState.Failure(error)
            }
        }.await()
    }

    private suspend fun deleteAndroidPackage(packageName: String) =
        androidPackagesUseCase.delete(packageName)
}
