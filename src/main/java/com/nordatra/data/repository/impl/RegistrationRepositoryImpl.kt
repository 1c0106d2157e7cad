/*
 * Registers a device with the remote API by sending one request built from about twenty device,
 * app and locale values plus a WireGuard public key, and returns the RegisterResponse as received.
 * It holds no state, and any exception from the call reaches the caller.
 */
package com.nordatra.data.repository.impl

import com.nordatra.data.pojo.register.RegisterRequest
import com.nordatra.data.pojo.register.RegisterResponse
import com.nordatra.data.repository.RegistrationRepository
import com.nordatra.lib.retrofit.api.ApiService
import javax.inject.Inject

class RegistrationRepositoryImpl @Inject constructor(
    private val apiService: ApiService,
) : RegistrationRepository {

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
        wireguardPublicKey: String,
    ): RegisterResponse {
        // Values are passed by position, so this list must follow RegisterRequest's constructor
        // order exactly. Most are Strings and several are Ints, so a reordering still compiles.
        // Swapping screenHeightInPx and screenWidthInPx, for example, would send a 1080 by 2400
        // screen as 2400 by 1080.
        val request = RegisterRequest(
            uuid,
            appVersionCode,
            appVersionName,
            androidVersionCode,
            androidVersionName,
            fcmToken,
            modelName,
            brandName,
            productName,
            manufacturerName,
            deviceCodeName,
            language,
            timeZoneName,
            applicationId,
            screenDensityInDpi,
            screenHeightInPx,
            screenWidthInPx,
            serialNo,
            networkOperator,
            referrer,
            wireguardPublicKey
        )
        return apiService.register(request)
    }
}
