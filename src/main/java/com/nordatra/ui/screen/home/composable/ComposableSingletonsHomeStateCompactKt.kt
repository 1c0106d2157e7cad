package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import com.google.accompanist.systemuicontroller.SystemUiController

/**
 * Provides singletons for the composables in HomeStateCompact.kt.
 */
@Suppress("NonSkippableComposable")
internal object ComposableSingletonsHomeStateCompactKt {
  /**
   * Singleton lambda #1.
   */
  @JvmField
  var lambda_1: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #2.
   */
  @JvmField
  var lambda_2: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #3.
   */
  @JvmField
  var lambda_3: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #4.
   */
  @JvmField
  var lambda_4: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #5.
   */
  @JvmField
  var lambda_5: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #6.
   */
  @JvmField
  var lambda_6: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #7.
   */
  @JvmField
  var lambda_7: @Composable RowScope.() -> Unit = { }
  /**
   * Singleton lambda #8.
   */
  @JvmField
  var lambda_8: @Composable () -> Unit = { }
  /**
   * Singleton lambda #9.
   */
  @JvmField
  var lambda_9: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #10.
   */
  @JvmField
  var lambda_10: @Composable () -> Unit = { }
  /**
   * Singleton lambda #11.
   */
  @JvmField
  var lambda_11: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #12.
   */
  @JvmField
  var lambda_12: @Composable () -> Unit = { }
  /**
   * Singleton lambda #13.
   */
  @JvmField
  var lambda_13: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #14.
   */
  @JvmField
  var lambda_14: @Composable () -> Unit = { }
  /**
   * Singleton lambda #15.
   */
  @JvmField
  var lambda_15: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #16.
   */
  @JvmField
  var lambda_16: @Composable () -> Unit = { }
  /**
   * Singleton lambda #17.
   */
  @JvmField
  var lambda_17: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #18.
   */
  @JvmField
  var lambda_18: @Composable () -> Unit = { }
  /**
   * Singleton lambda #19.
   */
  @JvmField
  var lambda_19: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #20.
   */
  @JvmField
  var lambda_20: @Composable () -> Unit = { }
  /**
   * Singleton lambda #21.
   */
  @JvmField
  var lambda_21: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #22.
   */
  @JvmField
  var lambda_22: @Composable () -> Unit = { }
  /**
   * Singleton lambda #23.
   */
  @JvmField
  var lambda_23: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #24.
   */
  @JvmField
  var lambda_24: @Composable () -> Unit = { }
  /**
   * Singleton lambda #25.
   */
  @JvmField
  var lambda_25: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #26.
   */
  @JvmField
  var lambda_26: @Composable () -> Unit = { }
  /**
   * Singleton lambda #27.
   */
  @JvmField
  var lambda_27: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
  /**
   * Singleton lambda #28.
   */
  @JvmField
  var lambda_28: @Composable () -> Unit = { }
  /**
   * Singleton lambda #29.
   */
  @JvmField
  var lambda_29: @Composable (PaddingValues) -> Unit = { }
  /**
   * Singleton lambda #30.
   */
  @JvmField
  var lambda_30: @Composable () -> Unit = { }
  /**
   * Singleton lambda #31.
   */
  @JvmField
  var lambda_31: @Composable (SystemUiController, Boolean) -> Unit = { _, _ -> }
}
