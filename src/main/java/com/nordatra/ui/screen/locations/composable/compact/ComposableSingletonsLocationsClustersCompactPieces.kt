/*
 * Each object holds one composable lambda in INSTANCE, built once when the object is initialized,
 * so every use passes the same instance. The placeholder pieces nest: the preview body puts the
 * scaffold in a Surface. The scaffold reads its top bar and content from
 * ComposableSingletonsLocationsClustersCompact when it runs, not when the object is initialized.
 */
package com.nordatra.ui.screen.locations.composable.compact

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * The bodies of expandArrow to sampleTopBar of ComposableSingletonsLocationsClustersCompact:
 * the cluster's expand arrow, the placeholder preview (top bar, content with no data, scaffold
 * and surface) and the top bar of the preview with data.
 */
internal object LocationsClustersExpandArrowBody {
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}

internal object LocationsClustersPlaceholderTopBarBody {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { LocationsTopBarCompact({}, {}, {}) }
}

internal object LocationsClustersPlaceholderContentBody {
    /**
     * The lambda ignores the insets Scaffold passes in and gives zero padding, so the content is
     * not offset by the top bar's height.
     */
    @JvmField
    val INSTANCE: @Composable (PaddingValues) -> Unit = {
        LocationsClusterCompact(null, null, {}, {}, insets = PaddingValues(0.dp))
    }
}

internal object LocationsClustersPlaceholderScaffoldBody {
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
        Scaffold(
            topBar = ComposableSingletonsLocationsClustersCompact.placeholderTopBar,
            content = ComposableSingletonsLocationsClustersCompact.placeholderContent
        )
    }
}

internal object LocationsClustersPlaceholderPreviewBody {
    /**
     * Both parameters are ignored, so the controller and flag do not change the output.
     */
    @JvmField
    val INSTANCE: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
        Surface(content = ComposableSingletonsLocationsClustersCompact.placeholderScaffold)
    }
}

internal object LocationsClustersSampleTopBarBody {
    /**
     * The same call as the placeholder top bar, with all three callbacks empty.
     */
    @JvmField
    val INSTANCE: @Composable () -> Unit = { LocationsTopBarCompact({}, {}, {}) }
}
