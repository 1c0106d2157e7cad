package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.domain.model.server.Server
import com.nordatra.ui.state.ConnectionState

/**
 * Provides singletons for the composables in HomeStateCompact.kt.
 */
@Suppress("NonSkippableComposable")
internal object ComposableSingletonsHomeStateCompactKt {
  /**
   * Singleton lambda #1.
   */
  @JvmField
  var lambda_1: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #2.
   */
  @JvmField
  var lambda_2: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #3.
   */
  @JvmField
  var lambda_3: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #4.
   */
  @JvmField
  var lambda_4: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #5.
   */
  @JvmField
  var lambda_5: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #6.
   */
  @JvmField
  var lambda_6: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #7.
   */
  @JvmField
  var lambda_7: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #8.
   */
  @JvmField
  var lambda_8: @Composable () -> Unit = { }
  /**
   * Singleton lambda #9.
   */
  @JvmField
  var lambda_9: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #10.
   */
  @JvmField
  var lambda_10: @Composable () -> Unit = { }
  /**
   * Singleton lambda #11.
   */
  @JvmField
  var lambda_11: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #12.
   */
  @JvmField
  var lambda_12: @Composable () -> Unit = { }
  /**
   * Singleton lambda #13.
   */
  @JvmField
  var lambda_13: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #14.
   */
  @JvmField
  var lambda_14: @Composable () -> Unit = { }
  /**
   * Singleton lambda #15.
   */
  @JvmField
  var lambda_15: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #16.
   */
  @JvmField
  var lambda_16: @Composable () -> Unit = { }
  /**
   * Singleton lambda #17.
   */
  @JvmField
  var lambda_17: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #18.
   */
  @JvmField
  var lambda_18: @Composable () -> Unit = { }
  /**
   * Singleton lambda #19.
   */
  @JvmField
  var lambda_19: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #20.
   */
  @JvmField
  var lambda_20: @Composable () -> Unit = { }
  /**
   * Singleton lambda #21.
   */
  @JvmField
  var lambda_21: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #22.
   */
  @JvmField
  var lambda_22: @Composable () -> Unit = { }
  /**
   * Singleton lambda #23.
   */
  @JvmField
  var lambda_23: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #24.
   */
  @JvmField
  var lambda_24: @Composable () -> Unit = { }
  /**
   * Singleton lambda #25.
   */
  @JvmField
  var lambda_25: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #26.
   */
  @JvmField
  var lambda_26: @Composable () -> Unit = { }
  /**
   * Singleton lambda #27.
   */
  @JvmField
  var lambda_27: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #28.
   */
  @JvmField
  var lambda_28: @Composable () -> Unit = { }
  /**
   * Singleton lambda #29.
   */
  @JvmField
  var lambda_29: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #30.
   */
  @JvmField
  var lambda_30: @Composable () -> Unit = { }
  /**
   * Singleton lambda #31.
   */
  @JvmField
  var lambda_31: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
}

/**
 * Builds the compact home screen from the HomeStateConnectingPreviewTopBar top bar and
 * HomeStateConnectingPreviewContent content.
 */
internal object HomeStateConnectingPreviewScaffold {
  // Scaffold with the compact top bar and the compact home content
  val lambda: @Composable () -> Unit = {
    Scaffold(
      topBar = HomeStateConnectingPreviewTopBar.lambda,
      content = HomeStateConnectingPreviewContent.lambda,
    )
  }
}

internal object HomeStateConnectingPreviewSurface {
  /**
   * Both arguments are ignored, so neither changes what this surface draws.
   */
  val lambda: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(content = HomeStateConnectingPreviewScaffold.lambda)
  }
}

internal object HomeStateConnectingPreviewTopBar {
  /**
   * Both callbacks are no-ops, so top bar actions do nothing here.
   */
  val lambda: @Composable () -> Unit = {
    HomeTopBarCompact({}, {})
  }
}

internal object HomeStateConnectingPreviewContent {
  // Compact home content filled with sample servers
  val lambda: @Composable (PaddingValues) -> Unit = { insets ->
    Box(modifier = Modifier.fillMaxSize().padding(insets)) {
      // The connection start time is read from the clock each time this lambda runs; all four
      // callbacks are no-ops.
      HomeStateCompact(
        ConnectionState.Connecting(
          Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
          System.currentTimeMillis(),
        ),
        {},
        {},
        {},
        {},
      )
      // Box overlays its children, so this draws on top of HomeStateCompact; the first argument
      // repeats the first list entry's values.
      HomeLocationsCompact(
        Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
        listOf(
          Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
          Server("google.com", "", 20, "ru", "Russia", "Moscow", false, false),
          Server("google.com", "", 100, "us", "United Stated of America", "Rock Creek", false, false),
          Server("google.com", "", 10, "se", "Sweden", "Stockholm", false, false),
        ),
        {},
        {},
      )
    }
  }
}

/**
 * Both arguments are ignored. The content is always lambda_10.
 */
internal val ComposableSingletons_HomeStateCompactKt_3: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(content = ComposableSingletonsHomeStateCompactKt.lambda_10)
}

/**
 * Compact 模式首页状态预览
 */
internal val homeStateFailurePreviewContent: @Composable (PaddingValues) -> Unit = { insets ->
    Box(modifier = Modifier
        .fillMaxSize()
        .padding(insets)) {
        // Failure state built from a fixed server and the current time in milliseconds, read anew
        // on each composition. All four callbacks are no-ops, so taps change nothing.
        HomeStateCompact(
            ConnectionState.Failure(Server("google.com","",50,"ru","Russia","Moscow",false,false),System.currentTimeMillis()),
            {},
            {},
            {},
            {}
        )
        // The Box sets no alignment, so this list is drawn over the state view at top-start. The
        // selected server equals the first list entry.
        HomeLocationsCompact(
            Server("google.com","",50,"ru","Russia","Moscow",false,false),
            listOf(
                Server("google.com","",50,"ru","Russia","Moscow",false,false),
                Server("google.com","",20,"ru","Russia","Moscow",false,false),
                Server("google.com","",100,"us","United Stated of America","Rock Creek",false,false),
                Server("google.com","",10,"se","Sweden","Stockholm",false,false),
            ),
            {},
            {}
        )
    }
}

/**
 * The RowScope receiver lets this fill a Row-based slot. labelSmall keeps the label compact.
 */
internal val inviteFriendButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Invite a friend",style = MaterialTheme.typography.labelSmall)
}

/**
 * Scaffold content takes PaddingValues, so lambda_29 must accept that inset.
 */
internal val ComposableSingletons_HomeStateCompactKt_24: @Composable () -> Unit = {
    Scaffold(
        topBar = ComposableSingletonsHomeStateCompactKt.lambda_28,
        content = ComposableSingletonsHomeStateCompactKt.lambda_29
    )
}

/**
 * Both arguments are ignored. The content is always lambda_30, whatever the Boolean is.
 */
internal val ComposableSingletons_HomeStateCompactKt_25: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
    Surface(
        content = ComposableSingletonsHomeStateCompactKt.lambda_30
    )
}

/**
 * Uses labelSmall like the invite label, so both share one text style.
 */
internal val shareButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Share",style = MaterialTheme.typography.labelSmall)
}

/**
 * Adds 18.dp on every side, 36.dp in each axis. Retry and Cancel Connection match it, so only the
 * text differs.
 */
internal val connectButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Connect",modifier = Modifier.padding(18.dp),fontWeight = FontWeight.SemiBold)
}

/**
 * Same 18.dp padding and SemiBold weight as Connect, so only text length changes the size.
 */
internal val retryButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Retry",modifier = Modifier.padding(18.dp),fontWeight = FontWeight.SemiBold)
}

/**
 * Longest of the three action labels. With 36.dp of total horizontal padding, it takes the widest
 * slot.
 */
internal val cancelConnectionButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = "Cancel Connection",
        modifier = Modifier.padding(18.dp),
        fontWeight = FontWeight.SemiBold
    )
}

/**
 * Both HomeTopBarCompact callbacks are no-ops, so taps here do nothing.
 */
internal val ComposableSingletons_HomeStateCompactKt_30: @Composable () -> Unit = {
    HomeTopBarCompact({}, {})
}

/**
 * Takes a Server and discards it, so calling it has no effect.
 */
internal val ComposableSingletons_HomeStateCompactKt_31_1_1: (Server) -> Unit = {
}

@Composable
internal fun HomeStateCompactLambda2() {
    // Top bar and body come from lambda_8 and lambda_9, so layout changes belong there.
    Scaffold(topBar = ComposableSingletonsHomeStateCompactKt.lambda_8, content = ComposableSingletonsHomeStateCompactKt.lambda_9)
}

internal object HomeStateConnectedPreviewScaffold {
    @Composable
    operator fun invoke() {
        // Scaffold hands its inner padding to content, which must apply it.
        Scaffold(topBar = { HomeStateConnectedPreviewTopBar() }, content = { insets -> HomeStateConnectedPreviewContent(insets) })
    }
}

internal object HomeStateConnectedPreviewSurface {
    @Composable
    operator fun invoke(systemUiController: SystemUiController, darkTheme: Boolean) {
        // Surface supplies themed background and content colours for the scaffold inside it.
        Surface(content = { HomeStateConnectedPreviewScaffold() })
    }
}

internal object CancelConnectionButtonText {
    @Composable
    operator fun invoke(buttonScope: RowScope) {
        // Runs inside a button's RowScope; the 18 dp padding on every side enlarges the label and
        // so the button.
        Text(text = "Cancel Connection", modifier = Modifier.padding(all = 18.dp), fontWeight = FontWeight.SemiBold)
    }
}

internal object HomeStateConnectedPreviewTopBar {
    @Composable
    operator fun invoke() {
        // Both top bar actions are empty lambdas, so taps do nothing.
        HomeTopBarCompact({}, {})
    }
}

internal object HomeStateConnectedPreviewContent {
    // Preview content filled with sample servers and no-op callbacks
    @Composable
    operator fun invoke(insets: PaddingValues) {
        // Applying the scaffold insets keeps both children clear of the top bar; Box stacks them
        // at the same corner, with the later child drawn over the earlier.
        Box(modifier = Modifier.fillMaxSize().padding(paddingValues = insets), contentAlignment = Alignment.TopStart) {
            // timestamp is read without remember, so it takes a new value on every
            // recomposition of this preview.
            HomeStateCompact(ConnectionState.Connected(data = Server(host = "google.com", ip = "255.255.255.0", load = 50, isoCode = "ru", countryName = "United States of America", cityName = "Lost Creek", vip = false, vipAccess = false), timestamp = System.currentTimeMillis()), {}, {}, {}, {})
            // Loads 50, 20, 100 and 10 cover a wide range, and the first argument
            // equals the first list entry.
            HomeLocationsCompact(Server(host = "google.com", ip = "", load = 50, isoCode = "ru", countryName = "Russia", cityName = "Moscow", vip = false, vipAccess = false), listOf(Server(host = "google.com", ip = "", load = 50, isoCode = "ru", countryName = "Russia", cityName = "Moscow", vip = false, vipAccess = false), Server(host = "google.com", ip = "", load = 20, isoCode = "ru", countryName = "Russia", cityName = "Moscow", vip = false, vipAccess = false), Server(host = "google.com", ip = "", load = 100, isoCode = "us", countryName = "United Stated of America", cityName = "Rock Creek", vip = false, vipAccess = false), Server(host = "google.com", ip = "", load = 10, isoCode = "se", countryName = "Sweden", cityName = "Stockholm", vip = false, vipAccess = false)), {}, {})
        }
    }
}

internal object HomeStateReconnectingPreviewScaffold {
    @Composable
    operator fun invoke() {
        // Scaffold hands its inner padding to content, which must apply it.
        Scaffold(topBar = { HomeStateReconnectingPreviewTopBar() }, content = { insets -> HomeStateReconnectingPreviewContent(insets) })
    }
}

internal object HomeStateReconnectingPreviewSurface {
    @Composable
    operator fun invoke(systemUiController: SystemUiController, darkTheme: Boolean) {
        // Surface supplies themed background and content colours for the scaffold inside it.
        Surface(content = { HomeStateReconnectingPreviewScaffold() })
    }
}

/**
 * Shows the compact top bar with both click handlers as no-ops, so taps do nothing.
 */
@Composable
internal fun HomeStateReconnectingPreviewTopBar() {
    HomeTopBarCompact(
        goToLocations = {},
        goToSettings = {}
    )
}

/**
 * Shared () -> Unit object whose invocation never has any effect.
 */
internal object HomeStateCompactLambda17Callback1 : Function0<Unit> {
    override fun invoke() {
    }
}

/**
 * Shared () -> Unit object whose invocation never has any effect.
 */
internal object HomeStateCompactLambda17Callback2 : Function0<Unit> {
    override fun invoke() {
    }
}

@Composable
internal fun HomeStateReconnectingPreviewContent(insets: PaddingValues) {
    // Both children align TopStart, so the locations list draws over the state view; insets keep
    // them clear of bars.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
            .fillMaxSize()
            .padding(insets)
    ) {
        // timestamp reads the clock each time this runs, so it changes between
        // recompositions.
        HomeStateCompact(
            ConnectionState.Reconnecting(
                data = Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                timestamp = System.currentTimeMillis()
            ),
            {},
            {},
            {},
            {}
        )
        // server has the same arguments as the first list entry; the others vary the
        // third argument (20, 100, 10) and location.
        HomeLocationsCompact(
            server = Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
            servers = listOf(
                Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                Server("google.com", "", 20, "ru", "Russia", "Moscow", false, false),
                Server("google.com", "", 100, "us", "United Stated of America", "Rock Creek", false, false),
                Server("google.com", "", 10, "se", "Sweden", "Stockholm", false, false)
            ),
            connect = {},
            disconnect = {}
        )
    }
}

@Composable
internal fun HomeStateCompactLambda19() {
    // Top bar and body come from lambda_24 and lambda_25, so layout changes belong there.
    Scaffold(topBar = ComposableSingletonsHomeStateCompactKt.lambda_24, content = ComposableSingletonsHomeStateCompactKt.lambda_25)
}

@Composable
internal fun HomeStateCompactLambda20(systemUiController: SystemUiController, darkTheme: Boolean) {
    // The Surface shows only what lambda_26 supplies; this function adds nothing else inside it.
    Surface(
        content = ComposableSingletonsHomeStateCompactKt.lambda_26
    )
}

@Composable
internal fun HomeStateCompactLambda21() {
    // The same no-op top bar as HomeStateReconnectingPreviewTopBar; neither handler reacts to taps.
    HomeTopBarCompact(
        goToLocations = {},
        goToSettings = {}
    )
}

/**
 * Ignores the Server it gets; one shared instance, since it is a top-level val.
 */
internal val HomeStateCompactLambda22Server1: (Server) -> Unit = {}

/**
 * Ignores the Server it gets; one shared instance, since it is a top-level val.
 */
internal val HomeStateCompactLambda22Server2: (Server) -> Unit = {}

/**
 * Ignores the Server it gets; one shared instance, since it is a top-level val.
 */
internal val HomeStateCompactLambda22Server5: (Server) -> Unit = {}

/**
 * No-argument handler that does nothing; one shared instance rather than a new lambda.
 */
internal val HomeStateCompactLambda22Unit3: () -> Unit = {}

/**
 * No-argument handler that does nothing; one shared instance rather than a new lambda.
 */
internal val HomeStateCompactLambda22Unit4: () -> Unit = {}

/**
 * Both callbacks are empty lambdas, so taps do nothing here.
 */
@Composable
private fun HomeStateCompactPreview4() = HomeTopBarCompact(
    goToLocations = {},
    goToSettings = {},
)

/**
 * The Disconnected timestamp comes from System.currentTimeMillis() inside the Box content, so it
 * is read again on each run and recomposition rather than fixed.
 */
@Composable
private fun HomeStateDisconnectedPreviewContent(
    insets: PaddingValues,
) = Box(Modifier.fillMaxSize().padding(insets)) {
    // Disconnected from a known server, with a list of locations
    HomeStateCompact(
        state = ConnectionState.Disconnected(
            Server(
                host = "google.com",
                ip = "",
                load = 50,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false,
            ),
            System.currentTimeMillis(),
        ),
        connect = {},
        reconnect = {},
        disconnect = {},
        invite = {},
    )
    // server is built with the same values as the first list entry. The four entries share
    // host and an empty ip. Their loads are 50, 20, 100 and 10, so the list is not ordered by
    // load. The first two differ only in load.
    HomeLocationsCompact(
        server = Server(
            host = "google.com",
            ip = "",
            load = 50,
            isoCode = "ru",
            countryName = "Russia",
            cityName = "Moscow",
            vip = false,
            vipAccess = false,
        ),
        servers = listOf(
            Server(
                host = "google.com",
                ip = "",
                load = 50,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                load = 20,
                isoCode = "ru",
                countryName = "Russia",
                cityName = "Moscow",
                vip = false,
                vipAccess = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                load = 100,
                isoCode = "us",
                countryName = "United Stated of America",
                cityName = "Rock Creek",
                vip = false,
                vipAccess = false,
            ),
            Server(
                host = "google.com",
                ip = "",
                load = 10,
                isoCode = "se",
                countryName = "Sweden",
                cityName = "Stockholm",
                vip = false,
                vipAccess = false,
            ),
        ),
        connect = {},
        disconnect = {},
    )
}

/**
 * Both children sit directly in a Box with no arrangement, so they are stacked from the same
 * top-start corner rather than placed one below the other.
 */
@Composable
private fun HomeStatePlaceholderPreviewContent(
    insets: PaddingValues,
) = Box(Modifier.fillMaxSize().padding(insets)) {
    // Disconnected without a server, no locations loaded
    HomeStateCompact(
        state = ConnectionState.Disconnected(null, System.currentTimeMillis()),
        connect = {},
        reconnect = {},
        disconnect = {},
        invite = {},
    )
    // Null for both server and servers is the no-locations case here; every callback is an
    // empty lambda.
    HomeLocationsCompact(
        server = null,
        servers = null,
        connect = {},
        disconnect = {},
    )
}
