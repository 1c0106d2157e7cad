package com.nordatra.ui.enums

/**
 * Defines the size of a window that can be used for responsive design
 */
public enum class WindowSizeClass {
    /**
     * calculateWindowSizeClass only returns Compact, Medium or Expanded, never Leanback.
     */
    Compact, Medium, Expanded, Leanback
}
