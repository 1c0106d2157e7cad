/*
 * Maps a poll network response to the domain Poll model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.pojo.poll.PollResponse
import com.nordatra.domain.model.poll.Poll

interface PollVisitor {
    fun visit(input: PollResponse): Poll
}
