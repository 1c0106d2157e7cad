/*
 * Registers a device in one repository call that carries every descriptive field given here. Only
 * the client record nested in the response is kept, and the visitor converts it into a domain
 * Client.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.RegistrationRepository
import com.nordatra.domain.model.client.Client
import com.nordatra.domain.usecase.ClientUseCase
import com.nordatra.domain.visitor.ClientVisitor
import javax.inject.Inject

/**
 * The response is unwrapped through data.client, so any other content of the registration response
 * is dropped before it reaches callers.
 */
class ClientUseCaseImpl @Inject constructor(
    private val registrationRepository: RegistrationRepository,
    private val clientVisitor: ClientVisitor
) : ClientUseCase {
    /**
     * Values pass to the repository by position, and most are String or Int. Reordering parameters
     * on either side would still compile but send values under the wrong names.
     */
    override suspend fun register(
        uuid: String,
        appVersionCode: Int,
        appVersionName: String,
        androidVersionCode: Int,
        androidVersionName: String,
        fcmToken: String,
        modelName: String,
        brandName: String,
        productName: String,
        manufacturerName: String,
        deviceCodeName: String,
        language: String,
        timeZoneName: String,
        applicationId: String,
        screenDensityInDpi: Int,
        screenHeightInPx: Int,
        screenWidthInPx: Int,
        serialNo: String,
        networkOperator: String,
        referrer: String,
        wireguardPublicKey: String
    ): Client = registrationRepository.register(
        uuid, appVersionCode, appVersionName, androidVersionCode,
        androidVersionName, fcmToken, modelName, brandName, productName,
        manufacturerName, deviceCodeName, language, timeZoneName, applicationId, screenDensityInDpi,
        screenHeightInPx, screenWidthInPx, serialNo, networkOperator, referrer, wireguardPublicKey
    ).data.client.let(clientVisitor::visit)
}
