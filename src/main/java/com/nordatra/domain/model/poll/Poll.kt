/*
 * Immutable result of PollUseCase.poll, holding a signaling server string and four boolean flags.
 */
package com.nordatra.domain.model.poll

data class Poll(
    val signalingServer: String,
    val registrationRequested: Boolean,
    val reviewRequested: Boolean,
    val debug: Boolean,
    val stop: Boolean
)
