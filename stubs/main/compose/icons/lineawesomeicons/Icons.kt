/*
 * Stand-in icons of the Line Awesome pack (see compose/icons/LineAwesomeIcons.kt): a circle, a
 * ring, a square and a triangle, so the four settings rows tell apart.
 */
package compose.icons.lineawesomeicons

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp
import compose.icons.LineAwesomeIcons

private fun icon(name: String, shape: PathBuilder.() -> Unit): ImageVector =
    ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f)
        .path(fill = SolidColor(Color.Black), pathBuilder = shape)
        .build()

val LineAwesomeIcons.Palette: ImageVector by lazy {
    icon("Palette") {
        moveTo(12f, 3f)
        arcToRelative(9f, 9f, 0f, true, true, 0f, 18f)
        arcToRelative(9f, 9f, 0f, true, true, 0f, -18f)
        close()
    }
}

val LineAwesomeIcons.Globe: ImageVector by lazy {
    icon("Globe") {
        moveTo(12f, 3f)
        arcToRelative(9f, 9f, 0f, true, true, 0f, 18f)
        arcToRelative(9f, 9f, 0f, true, true, 0f, -18f)
        close()
        moveTo(12f, 7f)
        // Unlike the pack's globe, this is a ring: the inner circle runs counter to the outer one,
        // so the non-zero fill leaves it hollow.
        arcToRelative(5f, 5f, 0f, true, false, 0f, 10f)
        arcToRelative(5f, 5f, 0f, true, false, 0f, -10f)
        close()
    }
}

val LineAwesomeIcons.GlobeSolid: ImageVector by lazy {
    icon("GlobeSolid") {
        moveTo(4f, 4f)
        horizontalLineTo(20f)
        verticalLineTo(20f)
        horizontalLineTo(4f)
        close()
    }
}

val LineAwesomeIcons.AndroidBrands: ImageVector by lazy {
    icon("AndroidBrands") {
        moveTo(12f, 3f)
        lineTo(21f, 20f)
        horizontalLineTo(3f)
        close()
    }
}
