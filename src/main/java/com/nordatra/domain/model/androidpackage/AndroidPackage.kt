/*
 * Holds one Android package name; equality compares that string only.
 */
package com.nordatra.domain.model.androidpackage

data class AndroidPackage(val packageName: String)
