/*
 * Has two suspending calls keyed by uuid; review also sends a message and an integer rating.
 */
package com.nordatra.domain.usecase

interface ReviewUseCase {
    suspend fun review(uuid: String, message: String, rating: Int)
    suspend fun reviewShow(uuid: String)
}
