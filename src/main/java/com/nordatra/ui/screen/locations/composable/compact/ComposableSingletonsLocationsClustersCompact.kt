/*
 * Stores the sample and placeholder composables for the compact locations cluster screen as values
 * of one object, so each is built once when the object is first used and then reused. The pieces
 * without parameters wrap a body instance in composableLambdaInstance. The pieces with parameters
 * reference their body instance directly. In the sample chain, samplePreview draws sampleScaffold,
 * and sampleScaffold hands sampleTopBar and sampleContent to a Scaffold. sampleContent then shows
 * LocationsClusterCompact inside the Scaffold's padding.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.domain.model.server.Server

@Suppress("unused")
object ComposableSingletonsLocationsClustersCompact {

    /**
     * Each wrapper here gets its own key, and all five keys in this object differ, so no two
     * wrapped lambdas share an identity.
     */
    internal val expandArrow: @Composable () -> Unit =
        composableLambdaInstance(1650977132, false, LocationsClustersExpandArrowBody.INSTANCE) as @Composable () -> Unit

    /**
     * Like expandArrow, this takes no parameters, which is why the cast to a parameterless
     * composable holds.
     */
    internal val placeholderTopBar: @Composable () -> Unit =
        composableLambdaInstance(1103986833, false, LocationsClustersPlaceholderTopBarBody.INSTANCE) as @Composable () -> Unit

    /**
     * placeholderContent and placeholderPreview take their pieces as they are: Kotlin's cast checks
     * a function's arity, and a composableLambdaInstance counts as a two-argument function, so a
     * cast to a composable with parameters would fail this object's initialisation.
     */
    internal val placeholderContent: @Composable (PaddingValues) -> Unit =
        LocationsClustersPlaceholderContentBody.INSTANCE

    /**
     * This is wrapped the same way as the other parameterless pieces.
     */
    internal val placeholderScaffold: @Composable () -> Unit =
        composableLambdaInstance(1881095637, false, LocationsClustersPlaceholderScaffoldBody.INSTANCE) as @Composable () -> Unit

    internal val placeholderPreview: @Composable (SystemUiController, Boolean) -> Unit =
        LocationsClustersPlaceholderPreviewBody.INSTANCE

    internal val sampleTopBar: @Composable () -> Unit =
        composableLambdaInstance(607827662, false, LocationsClustersSampleTopBarBody.INSTANCE) as @Composable () -> Unit

    /**
     * The Box fills the available space and pads by the Scaffold's insets, so the cluster starts
     * below the top bar at the top-left corner.
     */
    internal val sampleContent: @Composable (PaddingValues) -> Unit =
        { insets: PaddingValues ->
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(insets),
                contentAlignment = Alignment.TopStart
            ) {
                // The sample list has four servers across three country codes, and two of them
                // pass true as the seventh argument. Because the Box has already applied the
                // Scaffold's padding, insets of zero on every side are passed here.
                LocationsClusterCompact(
                    server = Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                    servers = listOf(
                        Server("google.com", "", 50, "ru", "Russia", "Moscow", false, false),
                        Server("google.com1", "", 20, "ru", "Russia", "Moscow", true, false),
                        Server("google.com2", "", 100, "us", "United Stated of America", "Rock Creek", false, false),
                        Server("google.com3", "", 10, "se", "Sweden", "Stockholm", true, false),
                    ),
                    connect = {

                    },
                    disconnect = {},
                    insets = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
                )
            }
        }

    /**
     * sampleTopBar is the top bar, and sampleContent receives the Scaffold's inner padding.
     */
    internal val sampleScaffold: @Composable () -> Unit =
        {
            Scaffold(
                topBar = sampleTopBar,
                content = sampleContent
            )
        }

    /**
     * This has the same parameter types as placeholderPreview and draws sampleScaffold on a Surface.
     */
    internal val samplePreview: @Composable (SystemUiController, Boolean) -> Unit =
        { uiController: SystemUiController, useDarkIcons: Boolean ->
            Surface(
                content = sampleScaffold
            )
        }
}
