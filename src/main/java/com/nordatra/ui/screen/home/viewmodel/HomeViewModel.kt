/*
 * Holds the home screen's observable state for the server list, the in-app push, the review prompt
 * and the review submission, each filled from a use case. Each of the four load methods launches
 * in viewModelScope, sets its field to Processing, runs the call inside an async block that turns
 * the result or any Throwable into a Success or Failure value, and writes that value back after
 * await. The fields are Compose state with private setters, so the UI reads them and changes them
 * only through these methods. invite posts a request through ApiService and keeps no state.
 */
package com.nordatra.ui.screen.home.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.nordatra.BuildConfig
import com.nordatra.domain.usecase.InAppPushUseCase
import com.nordatra.domain.usecase.ReviewUseCase
import com.nordatra.domain.usecase.ServersUseCase
import com.nordatra.data.pojo.invite.InviteRequest
import com.nordatra.lib.retrofit.api.ApiService
import com.nordatra.ui.screen.home.state.HomeInAppPushState
import com.nordatra.ui.screen.home.state.HomeReviewShowState
import com.nordatra.ui.screen.home.state.HomeReviewState
import com.nordatra.ui.screen.home.state.HomeServersState
import com.nordatra.utility.log.Logs
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeViewModel @Inject constructor(
    private val serversUseCase: ServersUseCase,
    private val inAppPushUseCase: InAppPushUseCase,
    private val reviewUseCase: ReviewUseCase,
    private val apiService: ApiService,
) : ViewModel() {

    var serversState by mutableStateOf<HomeServersState>(HomeServersState.Undefined)
        private set

    var inAppPushState by mutableStateOf<HomeInAppPushState>(HomeInAppPushState.Undefined)
        private set

    var reviewShowState by mutableStateOf<HomeReviewShowState>(HomeReviewShowState.Undefined)
        private set

    /**
     * Starts as null rather than Undefined. clearReviewState returns it to null and
     * resetReviewState sets Undefined, so a reader can tell those two conditions apart.
     */
    var reviewState: HomeReviewState? by mutableStateOf(null)
        private set

    fun resetServersState() = viewModelScope.launch {
        serversState = HomeServersState.Undefined
    }

    fun loadServers(uuid: String) = viewModelScope.launch {
        serversState = HomeServersState.Processing
        // Because the try/catch sits inside async, await returns a state value instead of
        // throwing, so the field always leaves Processing once the call completes.
        val serversStateDeferred = async {
            try {
                val data = getServers(uuid)
                HomeServersState.Success(data)
            } catch (throwable: Throwable) {
                // Only server failures are logged, tagged with the endpoint path. The other loads
                // keep the throwable in their Failure state only.
                Logs.appError("/api/v1/servers", throwable)
                HomeServersState.Failure(throwable)
            }
        }
        serversState = serversStateDeferred.await()
    }

    private suspend fun getServers(uuid: String) = serversUseCase.all(uuid)

    fun loadInAppPush(uuid: String) = viewModelScope.launch {
        inAppPushState = HomeInAppPushState.Processing
        val inAppPushStateDeferred = async {
            try {
                // The app's build version code is sent along with the uuid.
                val data = getInAppPush(uuid, BuildConfig.VERSION_CODE)
                HomeInAppPushState.Success(data)
            } catch (throwable: Throwable) {
                HomeInAppPushState.Failure(throwable)
            }
        }
        inAppPushState = inAppPushStateDeferred.await()
    }

    private suspend fun getInAppPush(uuid: String, appVersionCode: Int) =
        inAppPushUseCase.inAppPush(uuid, appVersionCode)

    fun clearReviewState() = viewModelScope.launch {
        reviewState = null
    }

    fun resetReviewState() = viewModelScope.launch {
        reviewState = HomeReviewState.Undefined
    }

    /**
     * This state is separate from reviewState. It reports only whether the reviewShow call
     * succeeded, not whether a review was submitted.
     */
    fun showReview(uuid: String) = viewModelScope.launch {
        reviewShowState = HomeReviewShowState.Processing
        val reviewShowStateDeferred = async {
            try {
                reviewShow(uuid)
                HomeReviewShowState.Success
            } catch (throwable: Throwable) {
                HomeReviewShowState.Failure(throwable)
            }
        }
        reviewShowState = reviewShowStateDeferred.await()
    }

    private suspend fun reviewShow(uuid: String) {
        reviewUseCase.reviewShow(uuid)
    }

    /**
     * The message and rating are passed to the use case unchanged. This method itself applies no
     * range check to rating.
     */
    fun sendReview(uuid: String, message: String, rating: Int) = viewModelScope.launch {
        reviewState = HomeReviewState.Processing
        val reviewStateDeferred = async {
            try {
                review(uuid, message, rating)
                HomeReviewState.Success
            } catch (throwable: Throwable) {
                HomeReviewState.Failure(throwable)
            }
        }
        reviewState = reviewStateDeferred.await()
    }

    private suspend fun review(uuid: String, message: String, rating: Int) {
        reviewUseCase.review(uuid, message, rating)
    }

    /**
     * No Processing or result state is set here, so the UI gets no signal whether the invite
     * succeeded.
     */
    fun invite(uuid: String, referrerUuid: String) = viewModelScope.launch {
        val deferred = async {
            try {
                apiService.invite(
                    InviteRequest(
                        uuid,
                        referrerUuid
                    )
                )
            } catch (throwable: Throwable) {
                // Invite failures are silently ignored
            }
        }
        // The awaited value, either the API result or Unit from the catch branch, is dropped.
        deferred.await()
    }
}
