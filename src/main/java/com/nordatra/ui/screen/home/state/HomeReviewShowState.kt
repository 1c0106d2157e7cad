/*
 * Models showing a review as four states; Success carries nothing, and Failure is a plain class
 * rather than a data class.
 */
package com.nordatra.ui.screen.home.state

sealed class HomeReviewShowState {
    object Undefined : HomeReviewShowState()

    object Processing : HomeReviewShowState()

    object Success : HomeReviewShowState()

    class Failure(val throwable: Throwable?) : HomeReviewShowState()
}
