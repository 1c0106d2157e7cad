/*
 * Registers one device and returns a Client, sending app and Android versions, hardware, screen,
 * locale, network details and a WireGuard public key.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.client.Client

interface ClientUseCase {
    /**
     * Takes twenty-one parameters, most of them Strings, so swapping two arguments of the same
     * type still compiles; named arguments keep the order visible.
     */
    suspend fun register(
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
        wireguardPublicKey: String,
    ): Client
}
