/*
 * Maps the client part of a registration response to a Client.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.pojo.register.RegisterResponse
import com.nordatra.domain.model.client.Client

interface ClientVisitor {
    fun visit(input: RegisterResponse.Data.Client): Client
}
