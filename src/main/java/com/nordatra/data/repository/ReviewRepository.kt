/*
 * Suspend review calls keyed by user uuid. The review call also carries a message and an integer
 * rating.
 */
package com.nordatra.data.repository

interface ReviewRepository {

    suspend fun reviewShow(uuid: String)

    suspend fun review(uuid: String, message: String, rating: Int)
}
