/*
 * Implements PollVisitor by copying the five poll fields one to one. Adding a field to
 * PollResponse or Poll needs a matching line here, because nothing copies fields automatically.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.pojo.poll.PollResponse
import com.nordatra.domain.model.poll.Poll
import com.nordatra.domain.visitor.PollVisitor

import javax.inject.Inject

class PollVisitorImpl @Inject constructor() : PollVisitor {
    override fun visit(input: PollResponse): Poll {
        return Poll(
            signalingServer = input.signalingServer,
            registrationRequested = input.registrationRequested,
            reviewRequested = input.reviewRequested,
            debug = input.debug,
            stop = input.stop,
        )
    }
}
