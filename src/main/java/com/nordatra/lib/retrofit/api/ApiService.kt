/*
 * Declares the app's HTTP endpoints for Retrofit, each a suspend function that must be called from
 * a coroutine. Most take a request object as the body. The ones with no return type only send
 * data. Others return parsed responses, and some of those (IpResponse, PollResponse,
 * InAppPushResponse, RegisterResponse) are the inputs the visitor classes take.
 */
package com.nordatra.lib.retrofit.api

import com.nordatra.data.pojo.apperror.AppErrorRequest
import com.nordatra.data.pojo.connection.ConnectionRequest
import com.nordatra.data.pojo.inappush.InAppPushRequest
import com.nordatra.data.pojo.inappush.InAppPushResponse
import com.nordatra.data.pojo.invite.InviteRequest
import com.nordatra.data.pojo.ip.IpResponse
import com.nordatra.data.pojo.log.LogRequest
import com.nordatra.data.pojo.peer.PeerRequest
import com.nordatra.data.pojo.peer.PeerResponse
import com.nordatra.data.pojo.poll.PollRequest
import com.nordatra.data.pojo.poll.PollResponse
import com.nordatra.data.pojo.register.RegisterRequest
import com.nordatra.data.pojo.register.RegisterResponse
import com.nordatra.data.pojo.review.ReviewRequest
import com.nordatra.data.pojo.servers.ServersResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface ApiService {

    @POST("/api/v1/app-error")
    suspend fun appError(
        @Body request: AppErrorRequest,
    )

    @POST("/api/v1/connection")
    suspend fun connection(
        @Body request: ConnectionRequest,
    )

    @POST("/api/v1/in-app-push")
    suspend fun inAppPush(
        @Body request: InAppPushRequest,
    ): InAppPushResponse

    @POST("/api/v1/invite")
    suspend fun invite(
        @Body request: InviteRequest,
    )

    /**
     * "." resolves to the base URL itself, so this call goes to whatever address the Retrofit
     * instance was built with. By contrast, the rooted /api/v1 paths replace any path the base URL
     * has.
     */
    @GET(".")
    suspend fun ip(): IpResponse

    @POST("/api/v1/logs")
    suspend fun logs(
        @Body request: LogRequest,
    )

    @POST
    suspend fun peer(
        @Url url: String,
        @Body request: PeerRequest,
    ): PeerResponse

    @POST("/api/v1/vpoll")
    suspend fun poll(
        @Body request: PollRequest,
    ): PollResponse

    @POST("/api/v1/register")
    suspend fun register(
        @Body request: RegisterRequest,
    ): RegisterResponse

    @POST("/api/v1/reviews")
    suspend fun review(
        @Body request: ReviewRequest,
    )

    @GET("/api/v1/reviews/show")
    suspend fun reviewShow(
        @Query(value = "uuid") uuid: String,
    )

    @GET("/api/v1/servers")
    suspend fun servers(
        @Query(value = "uuid") uuid: String,
    ): ServersResponse
}
