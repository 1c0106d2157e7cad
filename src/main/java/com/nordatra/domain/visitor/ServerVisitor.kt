/*
 * Maps a stored server entity to the domain Server model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.entity.ServerEntity
import com.nordatra.domain.model.server.Server

interface ServerVisitor {
    fun visit(input: ServerEntity): Server
}
