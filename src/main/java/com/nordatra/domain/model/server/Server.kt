/*
 * Immutable server entry with host, IP, integer load, country and city names, and two VIP flags.
 */
package com.nordatra.domain.model.server

data class Server(
    val host: String,
    val ip: String,
    val load: Int,
    val isoCode: String,
    val countryName: String,
    val cityName: String,
    val vip: Boolean,
    val vipAccess: Boolean,
)
