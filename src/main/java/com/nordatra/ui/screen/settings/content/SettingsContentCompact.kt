/*
 * Builds the compact settings screen. It reads stored toggles and the current theme into
 * remembered state, shows them in scrollable categories, and writes each change back to shared
 * preferences through one keyed LaunchedEffect per value. The view model supplies the DNS server,
 * IP address and Android package lists. One keyed effect per list starts a load on Undefined,
 * copies the data on Success and asks for a retry on Failure, and the resulting counts appear
 * beside the matching rows. The split tunneling switches reset the view model's change message
 * state, and a separate effect uses that state to decide whether the change message dialog is
 * visible.
 */
package com.nordatra.ui.screen.settings.content

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import com.nordatra.BuildConfig
import com.nordatra.domain.model.androidpackage.AndroidPackage
import com.nordatra.domain.model.dnserver.DnsServer
import com.nordatra.domain.model.ip.IpAddress
import com.nordatra.ui.enums.ThemeMode
import com.nordatra.ui.screen.settings.composable.SettingsCategoryCompact
import com.nordatra.ui.screen.settings.composable.SettingsChangeMessageCompact
import com.nordatra.ui.screen.settings.composable.SettingsGoOptionCompact
import com.nordatra.ui.screen.settings.composable.SettingsThemeCompact
import com.nordatra.ui.screen.settings.composable.SettingsTopBarCompact
import com.nordatra.ui.screen.settings.state.SettingsAndroidPackagesState
import com.nordatra.ui.screen.settings.state.SettingsChangeMessageState
import com.nordatra.ui.screen.settings.state.SettingsDnsServersState
import com.nordatra.ui.screen.settings.state.SettingsIpAddressesState
import com.nordatra.ui.screen.settings.viewmodel.SettingsViewModel
import com.nordatra.ui.theme.themeMode
import compose.icons.LineAwesomeIcons
import compose.icons.lineawesomeicons.AndroidBrands
import compose.icons.lineawesomeicons.Globe
import compose.icons.lineawesomeicons.GlobeSolid
import compose.icons.lineawesomeicons.Palette
import kotlinx.coroutines.async

/**
 * Navigation is left entirely to the four callbacks. Everything else lives in remember, so leaving
 * and re-entering the screen rereads the preferences, reseeds the lists from the view model and
 * restarts every effect below.
 */
@Composable
fun SettingsContentCompact(
    viewModel: SettingsViewModel,
    goToDnsServers: () -> Unit,
    goToIpAddresses: () -> Unit,
    goToApplications: () -> Unit,
    goBack: () -> Unit
) {
    // The same context serves the preferences lookup, the two settings action objects, the
    // clipboard service and the toast.
    val context = LocalContext.current
    // All settings on this screen share the private "nordatra" preferences file, and their keys
    // must match wherever they are read.
    val localPreferences: SharedPreferences = context
        .getSharedPreferences(BuildConfig.SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    // remember reads the preference only on first composition. A value written elsewhere while
    // this screen is shown is not picked up here. With no stored value the default is false, as on
    // Home: writing it back must not stand for the user's consent to traffic sharing.
    var isProxy by remember {
        mutableStateOf(localPreferences.getBoolean("is_proxy", false))
    }
    // Defaults to true when nothing is stored. Its effect writes the value back on first
    // composition, so the key exists after the first visit.
    var isVibrate by remember {
        mutableStateOf(localPreferences.getBoolean("is_vibrate", true))
    }
    var isAutoConnect by remember {
        // Defaults to false. No control on this screen assigns it, so its effect only writes back
        // the value read here, once per entry.
        mutableStateOf(localPreferences.getBoolean("is_auto_connect", false))
    }
    var isSplitTunneling by remember {
        // Defaults to false. The "Split tunneling" category below is composed only while this is
        // true.
        mutableStateOf(localPreferences.getBoolean("is_split_tunneling", false))
    }
    // Defaults to true, so services stay excluded until the user turns the switch off.
    var isWireguardExcludeAndroidPackages by remember {
        mutableStateOf(
            localPreferences.getBoolean(
                "is_wireguard_exclude_android_packages",
                true
            )
        )
    }
    // Each list starts from what the view model loaded on an earlier visit: on return, a reload
    // that ends equal to it does not restart the effect below that copies it, so null would stay.
    var dnsServers by remember {
        mutableStateOf<List<DnsServer>?>(
            (viewModel.dnsServersState as? SettingsDnsServersState.Success)?.data
        )
    }
    var ipAddresses by remember {
        mutableStateOf<List<IpAddress>?>(
            (viewModel.ipAddressState as? SettingsIpAddressesState.Success)?.data
        )
    }
    var androidPackages by remember {
        mutableStateOf<List<AndroidPackage>?>(
            (viewModel.androidPackagesState as? SettingsAndroidPackagesState.Success)?.data
        )
    }
    // Set to true by the Theme row and back to false by either callback passed to
    // SettingsThemeCompact.
    var isThemeModeOpen by remember { mutableStateOf(false) }
    // Assigned only by the changeMessageState effect, never directly by a click.
    var isChangeMessageVisible by remember { mutableStateOf(false) }
    // Guards the Undefined branch of the changeMessageState effect.
    var isChangeMessageAcknowledged by remember { mutableStateOf(false) }
    // The starting value comes from themeMode. Picking a theme below updates this local state, the
    // stored preference and themeMode.
    var savedThemeMode by remember { mutableStateOf(themeMode.value) }
    Scaffold(
        topBar = {
            SettingsTopBarCompact(
                goBack = goBack,
            )
        }
    ) {
        // verticalScroll comes before padding(it), so the Scaffold insets become part of the
        // scrolling content rather than a fixed frame around it.
        val scrollState = rememberScrollState()
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(scrollState)
                .padding(it),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            SettingsCategoryCompact(title = "Appearance and convenience") {
                // This is an exhaustive when expression over ThemeMode, so adding a new enum entry
                // will not compile until it gets a label here.
                val savedThemeModeLabel = when (savedThemeMode) {
                    ThemeMode.System -> "System"
                    ThemeMode.Light -> "Light"
                    ThemeMode.Dark -> "Dark"
                }
                SettingItem(
                    title = "Theme",
                    subtitle = savedThemeModeLabel,
                    onClick = { isThemeModeOpen = true },
                    trailingIcon = LineAwesomeIcons.Palette
                )
                // Only the local state changes here. The isVibrate effect persists the new value
                // afterwards.
                SettingBoolean(
                    title = "Vibration",
                    subtitle = "Vibrate on change server and list event click",
                    value = isVibrate,
                    onChanged = { thisIsVibrate ->
                        isVibrate = thisIsVibrate
                    }
                )
                // No remember wraps it, so a new action object is built each time this category
                // recomposes.
                SettingsGoOptionCompact(
                    title = "Hide \"VPN is off\" notification",
                    click = HideVpnOffNotificationAction(context)
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            SettingsCategoryCompact(title = "VPN and network") {
                // After each toggle, resetChangeMessageState changes the view model's change
                // message state. The changeMessageState effect then reacts to that, which can show
                // the change message.
                SettingBoolean(
                    title = "Split tunneling",
                    subtitle = "Exclude own services and applications from connection for " +
                            "network stability (automatically on Wi-Fi)",
                    value = isSplitTunneling,
                    onChanged = { thisIsSplitTunneling ->
                        isSplitTunneling = thisIsSplitTunneling
                        viewModel.resetChangeMessageState()
                    }
                )
                SettingsGoOptionCompact(
                    title = "Always-On VPN & Kill Switch",
                    description = "Behavior settings for problems with VPN",
                    click = VpnSettingsAction(context)
                )
                // dnsServers stays null until the first Success, so additional is null until then.
                // A loaded list of 3 servers shows "3".
                SettingItem(
                    title = "DNS-servers",
                    subtitle = "Settings of domain name system servers in use",
                    onClick = { goToDnsServers() },
                    additional = dnsServers?.size?.toString(),
                    additionalEnabled = true,
                    trailingIcon = LineAwesomeIcons.Globe
                )
            }
            // Only the rows are hidden while this is off. The IP address and package lists are
            // still loaded by their effects.
            if (isSplitTunneling) {
                Spacer(modifier = Modifier.height(12.dp))
                SettingsCategoryCompact(title = "Split tunneling") {
                    SettingItem(
                        title = "IP addresses and domains",
                        subtitle = "Configured IP addresses and domains for exclude from connection",
                        onClick = { goToIpAddresses() },
                        additional = ipAddresses?.size?.toString(),
                        additionalEnabled = true,
                        trailingIcon = LineAwesomeIcons.GlobeSolid
                    )
                    SettingItem(
                        title = "Android applications",
                        subtitle = "Configured android applications for exclude from connection",
                        onClick = { goToApplications() },
                        additional = androidPackages?.size?.toString(),
                        additionalEnabled = true,
                        trailingIcon = LineAwesomeIcons.AndroidBrands
                    )
                    // Makes the same reset call as the split tunneling switch, so changing either
                    // one goes through the change message flow.
                    SettingBoolean(
                        title = "Exclude Android services from connection",
                        subtitle = "For control by browsers also necessary exclude \"Google Play Store\", " +
                                "\"Software Update\", \"android\" and \"Android System\"",
                        value = isWireguardExcludeAndroidPackages,
                        onChanged = { thisIsWireguardExcludeAndroidPackages ->
                            isWireguardExcludeAndroidPackages = thisIsWireguardExcludeAndroidPackages
                            viewModel.resetChangeMessageState()
                        }
                    )
                }
            }
            Spacer(modifier = Modifier.height(24.dp))
            // This is read on every recomposition rather than remembered. A UUID stored after
            // entry therefore shows up on the next recomposition, and null hides the whole
            // section.
            val uuid = localPreferences.getString("uuid", null)
            if (uuid != null) {
                Text(
                    text = "Your UUID",
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium,
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 24.dp)
                )
                TextButton(
                    onClick = {
                        // Copy the UUID to the clipboard
                        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE)
                                as ClipboardManager
                        clipboard.setPrimaryClip(
                            ClipData.newPlainText(
                                "text/plain",
                                uuid
                            )
                        )
                        Toast.makeText(
                            context,
                            "UUID is copied", Toast.LENGTH_LONG
                        ).show()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .padding(horizontal = 12.dp)
                ) {
                    Text(text = uuid)
                }
                Spacer(modifier = Modifier.height(24.dp))
            }
        }
    }
    // The arguments are positional: visibility flag, dismiss (close only) and select (store, then
    // close). Storing a new mode restarts the savedThemeMode effect.
    SettingsThemeCompact(
        isThemeModeOpen,
        { isThemeModeOpen = false },
        {
            savedThemeMode = it
            isThemeModeOpen = false
        }
    )
    // The second callback does nothing. The third reports the close to the view model, which can
    // in turn change changeMessageState.
    SettingsChangeMessageCompact(
        isChangeMessageVisible,
        {},
        { viewModel.changeMessageClosed() }
    )
    // Persist each changed setting to the local preferences
    LaunchedEffect(savedThemeMode) savedThemeModeChanged@{
        async {
            localPreferences.edit {
                when (savedThemeMode) {
                    ThemeMode.System -> {
                        putString(localPreferencesThemeModeKey, localPreferencesThemeModeSystemKey)
                    }
                    ThemeMode.Light -> {
                        putString(localPreferencesThemeModeKey, localPreferencesThemeModeLightKey)
                    }
                    ThemeMode.Dark -> {
                        putString(localPreferencesThemeModeKey, localPreferencesThemeModeDarkKey)
                    }
                }
            }
            // Runs after the edit, so collectors of themeMode get the new mode once the preference
            // has already been updated in memory.
            themeMode.emit(savedThemeMode)
        }.await()
    }
    LaunchedEffect(isVibrate) isVibrateChanged@{
        async {
            // The core-ktx edit applies by default rather than committing, so the write to disk
            // finishes in the background.
            localPreferences.edit {
                putBoolean("is_vibrate", isVibrate)
            }
        }.await()
    }
    LaunchedEffect(isAutoConnect) isAutoConnectChanged@{
        async {
            localPreferences.edit {
                putBoolean("is_auto_connect", isAutoConnect)
            }
        }.await()
    }
    LaunchedEffect(isProxy) isProxyChanged@{
        async {
            localPreferences.edit {
                putBoolean("is_proxy", isProxy)
            }
        }.await()
    }
    LaunchedEffect(isSplitTunneling) isSplitTunnelingChanged@{
        async {
            localPreferences.edit {
                putBoolean("is_split_tunneling", isSplitTunneling)
            }
        }.await()
    }
    LaunchedEffect(isWireguardExcludeAndroidPackages) isWireguardExcludeAndroidPackagesChanged@{
        async {
            localPreferences.edit {
                putBoolean(
                    "is_wireguard_exclude_android_packages",
                    isWireguardExcludeAndroidPackages
                )
            }
        }.await()
    }
    // The Unit key makes this run once per entry into composition. When a reset changes a list
    // state, that state's keyed effect below restarts with the new value, while the lists shown
    // keep the values seeded at remember.
    LaunchedEffect(Unit) screenEntered@{
        viewModel.cleanChangeMessageState()
        viewModel.resetDnsServersState()
        viewModel.resetAndroidPackagesState()
        viewModel.resetIpAddressesState()
    }
    LaunchedEffect(viewModel.changeMessageState) changeMessageStateChanged@{
        // Each new changeMessageState value restarts this effect, but an equal value does not.
        when (viewModel.changeMessageState) {
            null -> {
                // With no state, the message is hidden.
                isChangeMessageVisible = false
            }
            is SettingsChangeMessageState.Undefined -> {
                // Undefined shows the message only while it has not been acknowledged. After a
                // Success, a later Undefined leaves it hidden.
                if (!isChangeMessageAcknowledged) {
                    isChangeMessageVisible = true
                }
            }
            is SettingsChangeMessageState.Processing -> {}
            is SettingsChangeMessageState.Success -> {
                isChangeMessageVisible = false
                // isChangeMessageAcknowledged is never set back to false, so it stays true for the
                // rest of this composition.
                isChangeMessageAcknowledged = true
            }
            is SettingsChangeMessageState.Failure -> {
                // If the retry changes the state, this effect restarts and the coroutine awaiting
                // here is cancelled.
                async {
                    viewModel.retryChangeMessage()
                }.await()
            }
        }
    }
    // Undefined starts a load. Processing waits for the next state change, and Success copies the
    // data into local state. Failure retries after five seconds.
    LaunchedEffect(viewModel.dnsServersState) dnsServersStateChanged@{
        // The state is captured once in a val, so the smart cast to Success stays valid when its
        // data is read.
        when (val dnsServersState = viewModel.dnsServersState) {
            is SettingsDnsServersState.Undefined -> {
                viewModel.loadDnsServers()
            }
            is SettingsDnsServersState.Processing -> {}
            is SettingsDnsServersState.Success -> {
                // For example, a Success holding 3 servers sets dnsServers, and the DNS-servers
                // row then shows "3".
                dnsServers = dnsServersState.data
            }
            is SettingsDnsServersState.Failure -> {
                async {
                    viewModel.retryDnsServers()
                }.await()
            }
        }
    }
    // Follows the same flow as the DNS servers. The count appears on the IP row, which is composed
    // only while split tunneling is on.
    LaunchedEffect(viewModel.ipAddressState) ipAddressesStateChanged@{
        when (val ipAddressState = viewModel.ipAddressState) {
            is SettingsIpAddressesState.Undefined -> {
                viewModel.loadIpAddresses()
            }
            is SettingsIpAddressesState.Processing -> {}
            is SettingsIpAddressesState.Success -> {
                // The local copy is replaced on each Success, even while the row showing it is not
                // composed.
                ipAddresses = ipAddressState.data
            }
            is SettingsIpAddressesState.Failure -> {
                async {
                    viewModel.retryIpAddresses()
                }.await()
            }
        }
    }
    // Follows the same flow again, for the Android applications row.
    LaunchedEffect(viewModel.androidPackagesState) androidPackagesStateChanged@{
        when (val androidPackagesState = viewModel.androidPackagesState) {
            is SettingsAndroidPackagesState.Undefined -> {
                viewModel.loadAndroidPackages()
            }
            is SettingsAndroidPackagesState.Processing -> {}
            is SettingsAndroidPackagesState.Success -> {
                // A Success with an empty list sets an empty list rather than null, so the row
                // shows "0".
                androidPackages = androidPackagesState.data
            }
            is SettingsAndroidPackagesState.Failure -> {
                async {
                    // If the retry changes the state, this effect restarts and this coroutine is
                    // cancelled.
                    viewModel.retryAndroidPackages()
                }.await()
            }
        }
    }
}
