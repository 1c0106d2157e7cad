/*
 * Holds a title, HTML body and update flag; all three decide equality.
 */
package com.nordatra.domain.model.inappush

data class InAppPush(
    val title: String,
    val html: String,
    val update: Boolean
)
