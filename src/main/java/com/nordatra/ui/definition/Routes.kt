/*
 * Gives each destination a fixed route string; RootCompactContent registers one composable per
 * object via route(), so the strings must stay distinct.
 */
package com.nordatra.ui.definition

sealed class Routes {
    object Home : Routes() {
        fun route() = "home"
    }

    object Locations : Routes() {
        fun route() = "locations"
    }

    object Settings : Routes() {
        fun route() = "settings"
    }

    object AndroidPackages : Routes() {
        fun route() = "android-packages"
    }

    object DnsServers : Routes() {
        fun route() = "dns-servers"
    }

    object IpAddresses : Routes() {
        fun route() = "ip-addresses"
    }
}
