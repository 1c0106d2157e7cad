/*
 * Mirrors the review-show states as a separate type, and Failure compares by identity.
 */
package com.nordatra.ui.screen.home.state

sealed class HomeReviewState {
    object Undefined : HomeReviewState()

    object Processing : HomeReviewState()

    object Success : HomeReviewState()

    class Failure(val throwable: Throwable?) : HomeReviewState()
}
