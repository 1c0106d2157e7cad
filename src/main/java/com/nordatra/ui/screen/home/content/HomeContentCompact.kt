/*
 * Builds the compact home screen: a scaffold with the connection status card and the locations
 * list, plus overlay dialogs for onboarding, proxy consent, invitation, review, share and in-app
 * push, whose visibility lives in remembered local state. Choosing a server or disconnecting emits
 * a new state through ConnectionStateProcessor before asking TouchScreenComponent to start or stop
 * the VPN, and the chosen host is stored in shared preferences. LaunchedEffects keyed on the view
 * model's states drive loading: an Undefined state starts a load with the stored "uuid", and a
 * Success state fills local data. Preference flags such as "is_policy", "is_proxy",
 * "is_review_requested" and "is_review_inverse" decide which dialog appears.
 */
package com.nordatra.ui.screen.home.content

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.nordatra.BuildConfig
import com.nordatra.domain.model.inappush.InAppPush
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.component.TouchScreenComponent
import com.nordatra.ui.screen.home.composable.HomeInAppPushCompact
import com.nordatra.ui.screen.home.composable.HomeInvitationCompact
import com.nordatra.ui.screen.home.composable.HomeLocationsCompact
import com.nordatra.ui.screen.home.composable.HomeOnboardCompact
import com.nordatra.ui.screen.home.composable.HomeProxyCompact
import com.nordatra.ui.screen.home.composable.HomeReviewCompact
import com.nordatra.ui.screen.home.composable.HomeShareCompact
import com.nordatra.ui.screen.home.composable.HomeStateCompact
import com.nordatra.ui.screen.home.composable.HomeTopBarCompact
import com.nordatra.ui.screen.home.state.HomeInAppPushState
import com.nordatra.ui.screen.home.state.HomeReviewShowState
import com.nordatra.ui.screen.home.state.HomeReviewState
import com.nordatra.ui.screen.home.state.HomeServersState
import com.nordatra.ui.screen.home.viewmodel.HomeViewModel
import com.nordatra.ui.state.ConnectionState
import com.nordatra.utility.connection.ConnectionStateProcessor
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

/**
 * Navigation callbacks reach only the top bar; every other action is handled inside this function
 * through the view model, preferences or ConnectionStateProcessor.
 */
@Composable
fun HomeContentCompact(
    viewModel: HomeViewModel,
    goToSettings: () -> Unit,
    goToLocations: () -> Unit
) {

    val context = LocalContext.current

    // Looked up on every recomposition; all keys below ("host", "uuid", the is_* flags) live in
    // this one private file.
    val sharedPreferences = context.getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)

    // Recomposes the screen whenever ConnectionStateProcessor emits a new connection state.
    val connection by ConnectionStateProcessor.connectionState.collectAsState()

    var serverHost by remember { mutableStateOf<String?>(null) }
    // Currently selected server, set by onServerChoose or restored when servers load; it is also
    // the server carried in Disconnected emissions.
    var serverData by remember { mutableStateOf<Server?>(null) }
    // Stays null until the servers request succeeds.
    var serversData by remember { mutableStateOf<List<Server>?>(null) }
    // Non-null means the in-app push dialog is shown; each of its exit callbacks sets this back to
    // null.
    var inAppPushData by remember { mutableStateOf<InAppPush?>(null) }

    var onboardVisible by remember { mutableStateOf(false) }
    var proxyVisible by remember { mutableStateOf(false) }
    var serversVisible by remember { mutableStateOf(false) }
    var inAppPushVisible by remember { mutableStateOf(false) }
    var inviteVisible by remember { mutableStateOf(false) }
    var reviewVisible by remember { mutableStateOf(false) }
    var shareVisible by remember { mutableStateOf(false) }
    // Set to true once an invitation is sent, which disables the invitation dialog's buttons
    // through enabled.
    var inviteWip by remember { mutableStateOf(false) }

    // VIP servers without access open the invitation dialog instead of connecting
    val onServerChoose: (Server) -> Unit = {
        if (!it.vip || it.vipAccess) {
            serverData = it

            // Persisted so that the servers Success branch can restore this same server on a later
            // load.
            sharedPreferences.edit().putString("host", it.host).apply()

            // Connecting is emitted before the VPN start call, so the UI shows the attempt
            // immediately; the timestamp is in epoch milliseconds.
            ConnectionStateProcessor.emit(
                ConnectionState.Connecting(it, System.currentTimeMillis())
            )

            TouchScreenComponent.connectVPN(context)
        } else {
            inviteVisible = true
        }
    }

    // Used by the locations list; serverData is kept so the Disconnected state still names the
    // last server.
    val onDisconnect: () -> Unit = {
        ConnectionStateProcessor.emit(
            ConnectionState.Disconnected(serverData, System.currentTimeMillis())
        )

        TouchScreenComponent.disconnectVPN(context)
    }

    // Same as onDisconnect, except that it first calls resetReviewState; only disconnects from the
    // status card reach the review logic.
    val onDisconnectFromState: () -> Unit = {
        viewModel.resetReviewState()

        ConnectionStateProcessor.emit(
            ConnectionState.Disconnected(serverData, System.currentTimeMillis())
        )

        TouchScreenComponent.disconnectVPN(context)
    }

    Scaffold(
        topBar = {
            HomeTopBarCompact(
                goToLocations = goToLocations,
                goToSettings = goToSettings
            )
        },
        containerColor = MaterialTheme.colorScheme.background,
        contentColor = MaterialTheme.colorScheme.onBackground
    ) {
        Box(modifier = Modifier
            .fillMaxSize()
            .padding(it)) {
            // connect and reconnect share onServerChoose, so the VIP access check applies to both.
            HomeStateCompact(
                state = connection,
                connect = onServerChoose,
                reconnect = onServerChoose,
                disconnect = onDisconnectFromState,
                invite = remember { { inviteVisible = true } }
            )

            HomeLocationsCompact(
                server = serverData,
                servers = serversData,
                connect = onServerChoose,
                disconnect = onDisconnect
            )
        }
    }

    // dismiss is empty, so only register closes onboarding; writing "is_policy" false stops the
    // check near the end of this function from reopening it.
    HomeOnboardCompact(
        visible = onboardVisible,
        enabled = true,
        dismiss = {

        },
        register = {
            sharedPreferences.edit().putBoolean("is_policy", false).apply()
            onboardVisible = false
        }
    )

    HomeInvitationCompact(
        visible = inviteVisible,
        enabled = !inviteWip,
        dismiss = {
            inviteVisible = false
        },
        invite = {
            inviteWip = true

            sharedPreferences.getString("uuid", null)?.let { uuid ->
                viewModel.invite(uuid, it)
            }

            inviteVisible = false
        },
        cancel = {
            inviteVisible = false
        }
    )

    // Buttons are disabled while a review request is in flight.
    HomeReviewCompact(
        visible = reviewVisible,
        enabled = viewModel.reviewState !is HomeReviewState.Processing,
        dismiss = {

        },
        shows = {

        },
        highRate = {
            val market = "market://details?id=com.nordatra"
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(market)).apply {
                // These flags open the store in its own task or document instead of stacking it on
                // this app's back stack.
                addFlags(
                    Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                )
            }

            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // Fallback for devices with no handler for the market scheme: the same listing is
                // opened as a web URL.
                context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=com.nordatra")
                    )
                )
            }

            viewModel.clearReviewState()
            reviewVisible = false
        },
        lowRate = { rate, message ->
            sharedPreferences.getString("uuid", null)?.let { uuid ->
                viewModel.sendReview(uuid, message, rate)
                // The state is cleared and the dialog closed only when a uuid exists; with no
                // uuid, a low rating leaves the dialog open.
                viewModel.clearReviewState()
                reviewVisible = false
            }
        }
    )

    // dismiss does nothing, so the dialog stays until consent stores "is_proxy" true.
    HomeProxyCompact(
        visible = proxyVisible,
        dismiss = {},
        consent = {
            sharedPreferences.edit().putBoolean("is_proxy", true).apply()
            proxyVisible = false
        }
    )

    HomeShareCompact(
        visible = shareVisible,
        enabled = true,
        dismiss = {
            shareVisible = false
        }
    )

    // The push dialog is present whenever data exists; an update push cannot be cancelled, only
    // closed or acted on.
    inAppPushData?.let {
        HomeInAppPushCompact(
            visible = true,
            title = it.title,
            html = it.html,
            update = it.update,
            dismiss = {
                inAppPushData = null
            },
            cancellable = !it.update,
            close = {
                inAppPushData = null
            },
            openGooglePlay = {
                val market = "market://details?id=com.nordatra"
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(market)).apply {
                    addFlags(
                        Intent.FLAG_ACTIVITY_NO_HISTORY or
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK or
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                    )
                }

                try {
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    context.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=com.nordatra")
                        )
                    )
                }

                inAppPushData = null
            }
        )
    }

    LaunchedEffect(viewModel.reviewShowState) {
        when (viewModel.reviewShowState) {
            is HomeReviewShowState.Undefined -> {

            }

            is HomeReviewShowState.Processing -> {

            }

            is HomeReviewShowState.Success -> {

            }

            is HomeReviewShowState.Failure -> {

            }
        }
    }

    // Reruns each time reviewState changes, acting on the new value.
    LaunchedEffect(viewModel.reviewState) {
        when (viewModel.reviewState) {
            is HomeReviewState.Undefined -> {
                // Example: requested=true and inverse=false shows the review dialog and stores
                // inverse=true; the next requested run then shows the share dialog and stores
                // inverse=false again.
                val isReviewRequested = sharedPreferences.getBoolean("is_review_requested", false)
                val isReviewInverse = sharedPreferences.getBoolean("is_review_inverse", false)

                if (isReviewRequested) {
                    if (!isReviewInverse) {
                        reviewVisible = true

                        sharedPreferences.getString("uuid", null)?.let { uuid ->
                            viewModel.showReview(uuid)
                        }
                    } else {
                        shareVisible = true
                    }
                }

                // Runs on every Undefined pass, requested or not, so the inverse flag flips each
                // time and "is_review_requested" is always cleared.
                sharedPreferences
                    .edit()
                    .putBoolean("is_review_requested", false)
                    .putBoolean("is_review_inverse", !isReviewInverse)
                    .apply()
            }

            is HomeReviewState.Processing -> {

            }

            is HomeReviewState.Success -> {
                // Success and Failure both clear the request flag and hide the dialog, so the
                // outcome does not change what the user sees.
                sharedPreferences.edit().putBoolean("is_review_requested", false).apply()

                reviewVisible = false
            }

            is HomeReviewState.Failure -> {
                sharedPreferences.edit().putBoolean("is_review_requested", false).apply()

                reviewVisible = false
            }

            // reviewState is nullable; null does nothing.
            null -> {}
        }
    }

    // Reruns each time serversState changes; Undefined starts a load only if a uuid is stored.
    LaunchedEffect(viewModel.serversState) {
        when (val state = viewModel.serversState) {
            is HomeServersState.Undefined -> {
                sharedPreferences.getString("uuid", null)?.let {
                    viewModel.loadServers(it)
                }
            }

            is HomeServersState.Processing -> {
                serversVisible = false
            }

            is HomeServersState.Success -> {
                serversVisible = true
                serversData = state.data

                val preferenceHost = sharedPreferences.getString("host", null)

                // Restores the stored host when the fresh list still has it; otherwise a random
                // server replaces it and is saved.
                if (preferenceHost != null) {
                    var isHostExist = false

                    for (server in state.data) {
                        if (server.host == preferenceHost) {
                            isHostExist = true
                            break
                        }
                    }

                    if (isHostExist) {
                        // A match exists here because the loop above just found one.
                        serverData = state.data.first { it.host == preferenceHost }
                    } else {
                        val randomServer = state.data.random()
                        serverData = randomServer

                        sharedPreferences
                            .edit()
                            .putString("host", randomServer.host)
                            .apply()
                    }
                }

                // No host stored yet: pick a random server and save its host for next time.
                if (preferenceHost == null) {
                    val randomServer = state.data.random()
                    serverData = randomServer

                    sharedPreferences
                        .edit()
                        .putString("host", randomServer.host)
                        .apply()
                }

                // While disconnected, the Disconnected state is re-emitted so the status card
                // names the newly selected server; an active or in-progress connection is left
                // untouched.
                if (connection is ConnectionState.Disconnected) {
                    ConnectionStateProcessor.emit(
                        ConnectionState.Disconnected(serverData, System.currentTimeMillis())
                    )
                }
            }

            is HomeServersState.Failure -> {
                // Waits one second, then resets the servers state; if the reset returns it to
                // Undefined, the branch above reloads.
                delay(1.seconds)
                viewModel.resetServersState()
            }
        }
    }

    // Runs in the composition body, not in an effect. "is_policy" defaults to true, so onboarding
    // shows on first launch; the proxy dialog can show only after the policy is accepted, and only
    // until "is_proxy" is true.
    if (!onboardVisible) {
        onboardVisible = sharedPreferences.getBoolean("is_policy", true)

        if (!onboardVisible) {
            proxyVisible = !sharedPreferences.getBoolean("is_proxy", false)
        }
    }

    // Reruns each time inAppPushState changes; Undefined requests a push only if a uuid is stored.
    LaunchedEffect(viewModel.inAppPushState) {
        when (val state = viewModel.inAppPushState) {
            is HomeInAppPushState.Undefined -> {
                sharedPreferences.getString("uuid", null)?.let {
                    viewModel.loadInAppPush(it)
                }
            }
            is HomeInAppPushState.Processing -> {
                inAppPushVisible = false
            }
            is HomeInAppPushState.Success -> {
                // Storing the data is enough to show the dialog, because its presence in
                // composition depends only on inAppPushData being non-null.
                inAppPushData = state.data
                inAppPushVisible = true
            }
            is HomeInAppPushState.Failure -> {
                inAppPushVisible = false
            }
        }
    }
}
