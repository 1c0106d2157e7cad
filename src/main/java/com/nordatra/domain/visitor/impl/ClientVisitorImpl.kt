/*
 * Builds a Client from the registration response's client data by copying login, password and
 * signaling server as they are. Nothing is checked or transformed here.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.pojo.register.RegisterResponse
import com.nordatra.domain.model.client.Client
import com.nordatra.domain.visitor.ClientVisitor

import javax.inject.Inject

class ClientVisitorImpl @Inject constructor() : ClientVisitor {
    override fun visit(input: RegisterResponse.Data.Client): Client {
        return Client(
            login = input.login,
            password = input.password,
            signalingServer = input.signalingServer,
        )
    }
}
