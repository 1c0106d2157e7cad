/*
 * Keeps the IP address screen's load, create and delete request states as Compose-observable
 * values and drives them through the address use case. Each operation first sets its state to
 * Processing, then stores Success with the use case result or Failure with the thrown error. Each
 * reset method puts its state back to Undefined, and the three states change independently of each
 * other.
 */
package com.nordatra.ui.screen.ip.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.nordatra.domain.model.ip.IpAddress
import com.nordatra.domain.usecase.IpAddressesUseCase
import com.nordatra.ui.screen.ip.state.IpAddressesState
import com.nordatra.ui.screen.ip.state.IpCreateAddressState
import com.nordatra.ui.screen.ip.state.IpDeleteAddressState

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@HiltViewModel
class IpViewModel @Inject constructor(
    private val ipAddressesUseCase: IpAddressesUseCase
) : ViewModel() {
    /**
     * Backed by mutableStateOf, so composables that read it recompose when it changes, while only
     * this class can assign it.
     */
    var addressesState: IpAddressesState by mutableStateOf(IpAddressesState.Undefined)
        private set
    var createAddressState: IpCreateAddressState by mutableStateOf(IpCreateAddressState.Undefined)
        private set
    var deleteAddressState: IpDeleteAddressState by mutableStateOf(IpDeleteAddressState.Undefined)
        private set

    /**
     * Returns the launched Job, as every public method here does.
     */
    fun resetAddressesState() = viewModelScope.launch {
        addressesState = IpAddressesState.Undefined
    }

    fun loadAddresses() = viewModelScope.launch {
        addressesState = IpAddressesState.Processing

        val addressesStateDeferred = async {
            // Any throwable from the use case becomes a Failure value, so the launched coroutine
            // completes normally and callers see errors only through the state.
            try {
                IpAddressesState.Success(getAddresses())
            } catch (t: Throwable) {
                IpAddressesState.Failure(t)
            }
        }

        addressesState = addressesStateDeferred.await()
    }

    fun resetCreateAddressState() = viewModelScope.launch {
        createAddressState = IpCreateAddressState.Undefined
    }

    fun createAddress(ipAddress: String) = viewModelScope.launch {
        createAddressState = IpCreateAddressState.Processing

        val createAddressStateDeferred = async {
            try {
                // Success carries the IpAddress that the use case returns for the new entry.
                IpCreateAddressState.Success(addAddress(ipAddress))
            } catch (t: Throwable) {
                IpCreateAddressState.Failure(t)
            }
        }

        createAddressState = createAddressStateDeferred.await()
    }

    fun resetDeleteAddressState() = viewModelScope.launch {
        deleteAddressState = IpDeleteAddressState.Undefined
    }

    fun removeAddress(ipAddress: String) = viewModelScope.launch {
        deleteAddressState = IpDeleteAddressState.Processing

        val deleteAddressStateDeferred = async {
            try {
                // A null result from the use case counts as a failed deletion without a cause
                deleteAddress(ipAddress)?.let {
                    IpDeleteAddressState.Success(it)
                } ?: IpDeleteAddressState.Failure(null)
            } catch (t: Throwable) {
                IpDeleteAddressState.Failure(t)
            }
        }

        // If a second delete starts before this one finishes, whichever coroutine finishes last
        // sets the final state.
        deleteAddressState = deleteAddressStateDeferred.await()
    }

    /**
     * The private helpers forward straight to the use case, and delete's nullable result is what
     * the null check above handles.
     */
    private suspend fun getAddresses(): List<IpAddress> = ipAddressesUseCase.all()

    private suspend fun addAddress(ipAddress: String): IpAddress =
        ipAddressesUseCase.create(ipAddress)

    private suspend fun deleteAddress(ipAddress: String): IpAddress? =
        ipAddressesUseCase.delete(ipAddress)
}
