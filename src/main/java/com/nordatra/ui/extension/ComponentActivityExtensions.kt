/*
 * Sorts the current activity window into a size class by converting its pixel bounds to dp and
 * comparing them against fixed breakpoints. Width and height use separate thresholds, and the flag
 * picks which result is returned, so Leanback is never produced here.
 */
package com.nordatra.ui.extension

import androidx.activity.ComponentActivity
import androidx.window.layout.WindowMetricsCalculator
import com.nordatra.ui.enums.WindowSizeClass

/**
 * Compute the [WindowSizeClass]
 *
 * @param useWidth Size from width or height. Default is width
 * @return [WindowSizeClass] corresponding to provided dp size
 */
public fun ComponentActivity.calculateWindowSizeClass(useWidth: Boolean = true): WindowSizeClass {
    val metrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this)
    // Dividing pixels by display density gives dp. For example, a 1080 px wide window at density
    // 2.625 is about 411 dp, which falls under 600 and so is Compact.
    val densityWidth = metrics.bounds.width() / resources.displayMetrics.density
    val densityHeight = metrics.bounds.height() / resources.displayMetrics.density

    val widthClass = when {
        densityWidth < 600f -> WindowSizeClass.Compact
        densityWidth < 840f -> WindowSizeClass.Medium
        else -> WindowSizeClass.Expanded
    }
    // Height uses lower breakpoints than width, so 500 dp tall counts as Medium.
    val heightClass = when {
        densityHeight < 480f -> WindowSizeClass.Compact
        densityHeight < 900f -> WindowSizeClass.Medium
        else -> WindowSizeClass.Expanded
    }

    return when (useWidth) {
        true -> widthClass
        false -> heightClass
    }
}
