/*
 * Holds the settings screen's Compose-observable state for a change message and for three lists
 * that use cases load: DNS servers, Android packages and IP addresses. Each public method launches
 * a coroutine in viewModelScope that writes one state property. The three load methods share one
 * pattern: they set Processing, then replace it with Success or Failure from the matching use
 * case's all(). The reset methods put a list back to Undefined.
 */
package com.nordatra.ui.screen.settings.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordatra.domain.usecase.AndroidPackagesUseCase
import com.nordatra.domain.usecase.DnsServersUseCase
import com.nordatra.domain.usecase.IpAddressesUseCase
import com.nordatra.ui.screen.settings.state.SettingsAndroidPackagesState
import com.nordatra.ui.screen.settings.state.SettingsChangeMessageState
import com.nordatra.ui.screen.settings.state.SettingsDnsServersState
import com.nordatra.ui.screen.settings.state.SettingsIpAddressesState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * Hilt builds this ViewModel and supplies the three use cases through the injected constructor.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val androidPackagesUseCase: AndroidPackagesUseCase,
    private val dnsServersUseCase: DnsServersUseCase,
    private val ipAddressesUseCase: IpAddressesUseCase
) : ViewModel() {

    /**
     * Null and SettingsChangeMessageState.Undefined are separate values here:
     * cleanChangeMessageState sets null, while resetChangeMessageState sets Undefined.
     */
    var changeMessageState by mutableStateOf<SettingsChangeMessageState?>(null)
        private set

    /**
     * Each property is snapshot state with a private setter, so composables that read it recompose
     * when this class assigns it.
     */
    var dnsServersState by mutableStateOf<SettingsDnsServersState>(SettingsDnsServersState.Undefined)
        private set

    var androidPackagesState by mutableStateOf<SettingsAndroidPackagesState>(SettingsAndroidPackagesState.Undefined)
        private set

    var ipAddressState by mutableStateOf<SettingsIpAddressesState>(SettingsIpAddressesState.Undefined)
        private set

    fun cleanChangeMessageState() = viewModelScope.launch {
        changeMessageState = null
    }

    fun resetChangeMessageState() = viewModelScope.launch {
        changeMessageState = SettingsChangeMessageState.Undefined
    }

    /**
     * Closing the message records Success, and dismissing it records Failure.
     */
    fun changeMessageClosed() = viewModelScope.launch {
        changeMessageState = SettingsChangeMessageState.Success
    }

    fun changeMessageDismissed() = viewModelScope.launch {
        changeMessageState = SettingsChangeMessageState.Failure
    }

    fun resetDnsServersState() = viewModelScope.launch {
        dnsServersState = SettingsDnsServersState.Undefined
    }

    /**
     * If this is called again before the first call finishes, both coroutines run, and whichever
     * finishes last sets the final state.
     */
    fun loadDnsServers() = viewModelScope.launch {
        dnsServersState = SettingsDnsServersState.Processing

        val dnsServersStateDeferred = async {
            // Any Throwable from the use case becomes a Failure that carries it, so the error ends
            // up in state rather than failing the launched coroutine.
            try {
                SettingsDnsServersState.Success(
                    data = getDnsServers()
                )
            } catch (throwable: Throwable) {
                SettingsDnsServersState.Failure(throwable)
            }
        }

        // The await suspends until the result is ready, so observers see Processing until then.
        dnsServersState = dnsServersStateDeferred.await()
    }

    private suspend fun getDnsServers() = dnsServersUseCase.all()

    fun resetAndroidPackagesState() = viewModelScope.launch {
        androidPackagesState = SettingsAndroidPackagesState.Undefined
    }

    /**
     * Works like loadDnsServers: it shows Processing, then sets Success with
     * androidPackagesUseCase.all() or Failure with the caught Throwable.
     */
    fun loadAndroidPackages() = viewModelScope.launch {
        androidPackagesState = SettingsAndroidPackagesState.Processing

        val androidPackagesStateDeferred = async {
            try {
                SettingsAndroidPackagesState.Success(
                    data = getAndroidPackages()
                )
            } catch (throwable: Throwable) {
                SettingsAndroidPackagesState.Failure(throwable)
            }
        }

        androidPackagesState = androidPackagesStateDeferred.await()
    }

    private suspend fun getAndroidPackages() = androidPackagesUseCase.all()

    fun resetIpAddressesState() = viewModelScope.launch {
        ipAddressState = SettingsIpAddressesState.Undefined
    }

    /**
     * Works the same way for IP addresses, writing to ipAddressState.
     */
    fun loadIpAddresses() = viewModelScope.launch {
        ipAddressState = SettingsIpAddressesState.Processing

        val ipAddressesStateDeferred = async {
            try {
                SettingsIpAddressesState.Success(
                    data = getIpAddresses()
                )
            } catch (throwable: Throwable) {
                SettingsIpAddressesState.Failure(throwable)
            }
        }

        ipAddressState = ipAddressesStateDeferred.await()
    }

    private suspend fun getIpAddresses() = ipAddressesUseCase.all()
}
