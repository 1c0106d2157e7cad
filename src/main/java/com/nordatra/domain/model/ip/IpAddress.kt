/*
 * Wraps one IP address string; instances are equal when strings match.
 */
package com.nordatra.domain.model.ip

data class IpAddress(val ipAddress: String)
