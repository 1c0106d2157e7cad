/*
 * Holds one IP address as text; as a data class, two values are equal when their text is.
 */
package com.nordatra.domain.model.ip

data class Ip(val ip: String)
