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
 * The bodies of lambda_1 to lambda_6 of ComposableSingletonsLocationsClustersCompact:
 * the cluster's expand arrow, the placeholder preview (top bar, content with no data, scaffold
 * and surface) and the top bar of the preview with data.
 */
internal object `ComposableSingletons$LocationsClustersCompactKt$1` {
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
        Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}

internal object `ComposableSingletons$LocationsClustersCompactKt$2` {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { LocationsTopBarCompact({}, {}, {}) }
}

internal object `ComposableSingletons$LocationsClustersCompactKt$3` {
    @JvmField
    val INSTANCE: @Composable (PaddingValues) -> Unit = {
        LocationsClusterCompact(null, null, {}, {}, insets = PaddingValues(0.dp))
    }
}

internal object `ComposableSingletons$LocationsClustersCompactKt$4` {
    @JvmField
    val INSTANCE: @Composable () -> Unit = {
        Scaffold(
            topBar = ComposableSingletonsLocationsClustersCompact.lambda_2,
            content = ComposableSingletonsLocationsClustersCompact.lambda_3
        )
    }
}

internal object `ComposableSingletons$LocationsClustersCompactKt$5` {
    @JvmField
    val INSTANCE: @Composable (SystemUiController, Boolean) -> Unit = { _, _ ->
        Surface(content = ComposableSingletonsLocationsClustersCompact.lambda_4)
    }
}

internal object `ComposableSingletons$LocationsClustersCompactKt$6` {
    @JvmField
    val INSTANCE: @Composable () -> Unit = { LocationsTopBarCompact({}, {}, {}) }
}
