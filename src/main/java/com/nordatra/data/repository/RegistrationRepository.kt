/*
 * Registers a device in one suspend call. It sends the user uuid, the app and Android versions,
 * the FCM token, hardware and locale details, screen metrics, the serial number, the network
 * operator, the referrer and a WireGuard public key, and it returns a RegisterResponse.
 */
package com.nordatra.data.repository

import com.nordatra.data.pojo.register.RegisterResponse

interface RegistrationRepository {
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
        wireguardPublicKey: String
    ): RegisterResponse
}
