/*
 * Suspending list, create and delete of AndroidPackage records by package name; delete returns a
 * nullable result that callers must handle.
 */
package com.nordatra.domain.usecase

import com.nordatra.domain.model.androidpackage.AndroidPackage

interface AndroidPackagesUseCase {
    suspend fun all(): List<AndroidPackage>
    suspend fun create(packageName: String): AndroidPackage
    suspend fun delete(packageName: String): AndroidPackage?
}
