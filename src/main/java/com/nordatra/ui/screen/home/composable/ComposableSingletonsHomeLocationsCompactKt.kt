/*
 * Holds the preview's composable lambdas as single shared instances that refer to one another. The
 * surface wraps scaffold, and scaffold takes topBar and content. content places
 * HomeLocationsCompact inside the scaffold's insets with no-op connect and disconnect callbacks.
 * The holder objects are initialized on first read. The scaffold lambda reads topBar and content
 * only when it runs, not when its object is initialized, so the two objects that refer to each
 * other form no initialization cycle.
 */
package com.nordatra.ui.screen.home.composable

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.accompanist.systemuicontroller.SystemUiController
import com.nordatra.domain.model.server.Server

/**
 * The preview of HomeLocationsCompact, split the way its singleton pieces are: topBar is the
 * top bar (HomeLocationsPreviewTopBar), content the body with no server and no list, and scaffold
 * the scaffold (HomeLocationsPreviewScaffold) that the surface (HomeLocationsPreviewSurface) holds.
 */
internal object ComposableSingletonsHomeLocationsCompactKt {
  /**
   * Read during this object's initialization, so HomeLocationsPreviewTopBar is initialized first.
   */
  @JvmField
  val topBar: @Composable () -> Unit = HomeLocationsPreviewTopBar.lambda

  /**
   * Padding by the scaffold's insets keeps the body below the top bar, and fillMaxSize gives it
   * the rest of the area.
   */
  @JvmField
  val content: @Composable (PaddingValues) -> Unit = { insets ->
    Box(modifier = Modifier.fillMaxSize().padding(insets)) {
      // The arguments are positional, so their order must follow HomeLocationsCompact's parameter
      // list.
      HomeLocationsCompact(
        null,
        null,
        HomeLocationsPreviewConnect.lambda,
        HomeLocationsPreviewDisconnect.lambda,
      )
    }
  }

  /**
   * The same instance that the surface lambda draws.
   */
  @JvmField
  val scaffold: @Composable () -> Unit = HomeLocationsPreviewScaffold.lambda
}

internal object HomeLocationsDimArrowIcon {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // The arrow is decorative, so it has no content description; half alpha dims it against the
      // row text.
      Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null, tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f))
    }
}

/**
 * Both parameters are ignored, so the surface renders the same for any controller or flag.
 */
internal object HomeLocationsPreviewSurface {
  /**
   * Surface supplies the theme's surface background behind the scaffold.
   */
  @JvmField
  val lambda: @Composable() (SystemUiController, Boolean) -> Unit = @Composable { _: SystemUiController, _: Boolean ->
      Surface(content = ComposableSingletonsHomeLocationsCompactKt.scaffold)
    }
}

internal object HomeLocationsArrowIcon {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // This arrow keeps the default tint, not the half-alpha one; a null description marks it
      // decorative.
      Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = null)
    }
}

internal object HomeLocationsPreviewTopBar {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // Both click handlers do nothing, so tapping the bar has no effect.
      HomeTopBarCompact(goToLocations = {
        // No-op
      }, goToSettings = {
        // No-op
      })
    }
}

internal object HomeLocationsPreviewScaffold {
  @JvmField
  val lambda: @Composable() () -> Unit = @Composable {
      // Top bar and body are both shared lambdas, so this scaffold takes no input.
      Scaffold(topBar = ComposableSingletonsHomeLocationsCompactKt.topBar, content = ComposableSingletonsHomeLocationsCompactKt.content)
    }
}

/**
 * Accepts any Server and ignores it, so selecting a location does nothing.
 */
internal object HomeLocationsPreviewConnect {
  @JvmField
  val lambda: Function1<Server, Unit> = {  _: Server ->
      // No-op
    }
}

/**
 * The empty callback is one instance, so every use passes the same object.
 */
internal object HomeLocationsPreviewDisconnect {
  @JvmField
  val lambda: Function0<Unit> = {
      // No-op
    }
}
