/*
 * Exposes DNS server list, create and delete operations to a Compose UI as three independent
 * observable states. Each operation sets its state to Processing, runs the use-case call in a
 * child coroutine on viewModelScope, then stores Success or Failure. The matching reset method
 * puts a state back to Undefined so the UI can clear a shown result. Overlapping calls to one
 * operation are not serialized, so whichever finishes last sets the state.
 */
package com.nordatra.ui.screen.dns.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.domain.usecase.DnsServersUseCase
import com.nordatra.ui.screen.dns.state.DnsCreateServerState
import com.nordatra.ui.screen.dns.state.DnsDeleteServerState
import com.nordatra.ui.screen.dns.state.DnsServersState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class DnsViewModel @Inject constructor(
    private val dnsServersUseCase: DnsServersUseCase
) : ViewModel() {

    /**
     * Backed by Compose snapshot state, so reading it in a composable recomposes on change; it
     * stays Undefined until loadServers runs.
     */
    var serversState: DnsServersState by mutableStateOf(DnsServersState.Undefined)
        private set

    /**
     * Returns the launched Job, like every public method here.
     */
    fun resetServersState() = viewModelScope.launch {
        serversState = DnsServersState.Undefined
    }

    fun loadServers() = viewModelScope.launch {
        serversState = DnsServersState.Processing
        // Any Throwable from the use case is caught inside async and turned into a Failure value,
        // so await yields a state instead of rethrowing into the launching coroutine.
        val serversStateDeferred = async {
            try {
                DnsServersState.Success(getServers())
            } catch (throwable: Throwable) {
                DnsServersState.Failure(throwable)
            }
        }
        serversState = serversStateDeferred.await()
    }

    private suspend fun getServers(): List<DnsServer> =
        dnsServersUseCase.all()

    var createServerState: DnsCreateServerState by mutableStateOf(DnsCreateServerState.Undefined)
        private set

    fun resetCreateServerState() = viewModelScope.launch {
        createServerState = DnsCreateServerState.Undefined
    }

    fun createServer(ipAddress: String) = viewModelScope.launch {
        createServerState = DnsCreateServerState.Processing
        val createServerStateDeferred = async {
            try {
                // Success carries the DnsServer returned by the use case for the given ipAddress.
                DnsCreateServerState.Success(addServer(ipAddress))
            } catch (throwable: Throwable) {
                DnsCreateServerState.Failure(throwable)
            }
        }
        createServerState = createServerStateDeferred.await()
    }

    private suspend fun addServer(ipAddress: String): DnsServer =
        dnsServersUseCase.create(ipAddress)

    var deleteServerState: DnsDeleteServerState by mutableStateOf(DnsDeleteServerState.Undefined)
        private set

    fun resetDeleteServerState() = viewModelScope.launch {
        deleteServerState = DnsDeleteServerState.Undefined
    }

    fun removeServer(ipAddress: String) = viewModelScope.launch {
        deleteServerState = DnsDeleteServerState.Processing
        val deleteServerStateDeferred = async {
            try {
                // A null result from the use case becomes Failure with a null cause, so the UI
                // sees a failure that has no throwable attached.
                deleteServer(ipAddress)?.let {
                    DnsDeleteServerState.Success(it)
                } ?: DnsDeleteServerState.Failure(null)
            } catch (throwable: Throwable) {
                DnsDeleteServerState.Failure(throwable)
            }
        }
        deleteServerState = deleteServerStateDeferred.await()
    }

    private suspend fun deleteServer(ipAddress: String): DnsServer? =
        dnsServersUseCase.delete(ipAddress)
}
