/*
 * String constants that name stored settings, from proxy flags and WireGuard keys to login data,
 * theme and review state. Each value is the lookup string itself, so changing one loses access to
 * anything saved under the old string. No two constants may share a value, or they would read and
 * write the same entry.
 */
package com.nordatra.definition.preferences

 object Keys {

    const val KEY_PROXY = "is_proxy"

    const val KEY_PROXY_DEBUG = "is_proxy_debug"

    const val KEY_PROXY_STOP = "is_stop_proxy"

    const val KEY_SIGNALING_SERVER = "signaling_server"

    // WireGuard private key
    const val KEY_WIREGUARD_PRIVATE_KEY = "wireguard_private_key"

    // WireGuard public key
    const val KEY_WIREGUARD_PUBLIC_KEY = "wireguard_public_key"

    const val KEY_WIREGUARD_EXCLUDE_ANDROID_PACKAGES = "is_wireguard_exclude_android_packages"

    const val KEY_INSTALL_REFERRER = "key_install_referrer"

    const val KEY_POLICY = "is_policy"

    const val KEY_LAST_POLL_TIMESTAMP = "last_poll"

    const val KEY_HOST = "host"

    const val KEY_UUID = "uuid"

    const val KEY_LOGIN = "login"

    const val KEY_PASSWORD = "password"

    const val KEY_SPLIT_TUNNELING = "is_split_tunneling"

    const val KEY_REVIEW_REQUESTED = "is_review_requested"

    const val KEY_REVIEW_INVERSE = "is_review_inverse"

    const val KEY_REGISTERED = "is_registered"

    const val KEY_THEME = "theme"

    const val KEY_VIBRATE = "is_vibrate"

    const val KEY_AUTO_CONNECT = "is_auto_connect"
}
