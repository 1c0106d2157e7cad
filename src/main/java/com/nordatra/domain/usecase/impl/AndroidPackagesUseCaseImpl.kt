/*
 * Gives callers domain AndroidPackage objects rather than repository records, because every record
 * the repository returns goes through the visitor first. Listing, creating and deleting each make
 * exactly one repository call, keyed by the package name string.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.AndroidPackagesRepository
import com.nordatra.domain.model.androidpackage.AndroidPackage
import com.nordatra.domain.usecase.AndroidPackagesUseCase
import com.nordatra.domain.visitor.AndroidPackageVisitor
import javax.inject.Inject

class AndroidPackagesUseCaseImpl @Inject constructor(
    private val androidPackagesRepository: AndroidPackagesRepository,
    private val androidPackageVisitor: AndroidPackageVisitor
) : AndroidPackagesUseCase {

    override suspend fun all(): List<AndroidPackage> {
        return androidPackagesRepository.all().map { androidPackageEntity -> androidPackageVisitor.visit(androidPackageEntity) }
    }

    override suspend fun create(packageName: String): AndroidPackage {
        return androidPackagesRepository.insert(packageName).let { androidPackageVisitor.visit(it) }
    }

    override suspend fun delete(packageName: String): AndroidPackage? {
        // When the repository's delete returns null, the safe call skips the visitor and the
        // method returns null as well.
        return androidPackagesRepository.delete(packageName)?.let { androidPackageVisitor.visit(it) }
    }
}
