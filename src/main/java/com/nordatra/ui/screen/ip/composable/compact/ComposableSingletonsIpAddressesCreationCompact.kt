/*
 * Holds four composable lambda instances, each forwarding the composer and change flags unchanged
 * to a lambda held by another object. Two take no receiver, for label and title slots; two take a
 * RowScope receiver, for content laid out in a row such as button text. Each instance is built
 * once when the object first initializes, so every caller shares it across recompositions.
 */
package com.nordatra.ui.screen.ip.composable.compact

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * The casts below restore fixed function types whose generic parameters cannot be checked at
 * runtime.
 */
@Suppress("UNCHECKED_CAST")
internal object ComposableSingletonsIpAddressesCreationCompact {
    
    @JvmField
    val ipAddressLabelInstance: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        key = -2012452236,
        tracked = false
    ) { composer: Composer?, changed: Int ->

        (IpAddressesCreationLabel.lambda as Function2<Composer?, Int, Unit>)(composer, changed)
    } as Function2<Composer?, Int, Unit>

    @JvmField
    var dialogTitleInstance: Function2<Composer?, Int, Unit> = composableLambdaInstance(
        key = -1226101579,
        tracked = false
    ) { composer: Composer?, changed: Int ->

        (IpAddressesCreationTitle.lambda as Function2<Composer?, Int, Unit>)(composer, changed)
    } as Function2<Composer?, Int, Unit>

    /**
     * The caller's RowScope is passed straight through to the wrapped lambda.
     */
    @JvmField
    val cancelTextInstance: Function3<RowScope, Composer?, Int, Unit> = composableLambdaInstance(
        key = -1430975878,
        tracked = false
    ) { scope: RowScope, composer: Composer?, changed: Int ->

        (IpAddressesCreationCancelText.lambda as Function3<RowScope, Composer?, Int, Unit>)(scope, composer, changed)
    } as Function3<RowScope, Composer?, Int, Unit>

    @JvmField
    val allowTextInstance: Function3<RowScope, Composer?, Int, Unit> = composableLambdaInstance(
        key = 553930083,
        tracked = false
    ) { scope: RowScope, composer: Composer?, changed: Int ->

        (IpAddressesCreationAllowText.lambda as Function3<RowScope, Composer?, Int, Unit>)(scope, composer, changed)
    } as Function3<RowScope, Composer?, Int, Unit>
}
