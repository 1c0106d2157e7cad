/*
 * Stand-in for the Line Awesome icon pack of compose-icons (compose.icons), which is not in any
 * registry here. It holds the four icons that the settings screen uses, each a plain solid shape
 * of its own, not the pack's artwork.
 */
package compose.icons

object LineAwesomeIcons
