/*
 * Sends both review calls straight to the repository and returns its results as they are, with no
 * visitor step, unlike the other use cases.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.ReviewRepository
import com.nordatra.domain.usecase.ReviewUseCase
import javax.inject.Inject

class ReviewUseCaseImpl @Inject constructor(
    private val reviewRepository: ReviewRepository
) : ReviewUseCase {
    override suspend fun reviewShow(uuid: String) = reviewRepository.reviewShow(uuid = uuid)

    /**
     * The rating goes through without any range check here.
     */
    override suspend fun review(uuid: String, message: String, rating: Int) =
        reviewRepository.review(
            uuid = uuid,
            message = message,
            rating = rating
        )
}
