/*
 * Forwards both review calls to the HTTP API: reviewShow passes only the uuid, while review wraps
 * uuid, message and rating in one request body.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.review.ReviewRequest
import com.nordatra.data.repository.ReviewRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

/**
 * Implementation of [ReviewRepository] using Retrofit.
 */
class ReviewRepositoryImpl @Inject constructor(
    private val apiService: ApiService
) : ReviewRepository {

    override suspend fun reviewShow(uuid: String) {
        apiService.reviewShow(uuid)
    }

    override suspend fun review(uuid: String, message: String, rating: Int) {
        // Rating is passed through with no range check.
        val request = ReviewRequest(uuid, message, rating)
        apiService.review(request)
    }
}
