/*
 * Pairs each theme choice with a lowercase string and finds a member by enum name or by that
 * string, returning null when nothing matches.
 */
package com.nordatra.ui.enums

import kotlin.jvm.JvmStatic

public enum class ThemeMode(public val present: String) {
    System(present = "system"),
    Light(present = "light"),
    Dark(present = "dark");

    public companion object {
        @JvmStatic
        public fun ofName(name: String?): ThemeMode? = values().find { it.name == name }

        @JvmStatic
        public fun ofPresent(present: String?): ThemeMode? = values().find { it.present == present }
    }
}
