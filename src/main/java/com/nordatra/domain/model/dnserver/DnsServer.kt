/*
 * Wraps a DNS server's IP address string; equality compares it alone.
 */
package com.nordatra.domain.model.dnserver

data class DnsServer(val ipAddress: String)
