package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Each lambda is built once and shared, so recomposition hands the same instance to its caller
 * instead of allocating a new one every pass.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsIpAddressesCreationCompact {
    
    /**
     * The key identifies this lambda's group in the composition, so it must stay unique among
     * these fields. With tracked = false, call sites are not recorded for invalidation.
     */
    @JvmField
    val ipAddressLabelInstance: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        key = -2012452236,
        tracked = false
    ) { composer: Composer?, changed: Int ->

        (ipAddressLabel as Function2<Composer?, Int, Unit>)(composer, changed)
    } as Function2<Composer?, Int, Unit>

    @JvmField
    var dialogTitleInstance: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        key = -1226101579,
        tracked = false
    ) { composer: Composer?, changed: Int ->

        (dialogTitle as Function2<Composer?, Int, Unit>)(composer, changed)
    } as Function2<Composer?, Int, Unit>

    /**
     * The RowScope receiver lets the content use Row-only modifiers.
     */
    @JvmField
    val cancelTextInstance: Function3<RowScope, Composer?, Int, Unit> = composableLambdaInstance(
        key = -1430975878,
        tracked = false
    ) { scope: RowScope, composer: Composer?, changed: Int ->

        (cancelText as Function3<RowScope, Composer?, Int, Unit>)(scope, composer, changed)
    } as Function3<RowScope, Composer?, Int, Unit>

    @JvmField
    val allowTextInstance: Function3<RowScope, Composer?, Int, Unit> = composableLambdaInstance(
        key = 553930083,
        tracked = false
    ) { scope: RowScope, composer: Composer?, changed: Int ->

        (allowText as Function3<RowScope, Composer?, Int, Unit>)(scope, composer, changed)
    } as Function3<RowScope, Composer?, Int, Unit>

    @JvmField
    val ipAddressLabel: @Composable () -> Unit =
        @Composable { Text(text = "IP address") }

    /**
     * The dialog title.
     */
    @JvmField
    val dialogTitle: @Composable () -> Unit =
        @Composable { Text(text = "Allowing IP address") }

    /**
     * The RowScope receiver fits row content slots; the text ignores it.
     */
    @JvmField
    val cancelText: @Composable RowScope.() -> Unit =
        @Composable { Text(text = "Cancel") }

    /**
     * Same RowScope shape as cancelText, so either label can fill the slot.
     */
    @JvmField
    val allowText: @Composable RowScope.() -> Unit =
        @Composable { Text(text = "Allow IP") }
}
