/*
 * Implements AndroidPackageVisitor by copying the package name into a new AndroidPackage. It keeps
 * no state, so one injected instance can serve any number of calls.
 */
package com.nordatra.domain.visitor.impl

import com.nordatra.data.entity.AndroidPackageEntity
import com.nordatra.domain.model.androidpackage.AndroidPackage
import com.nordatra.domain.visitor.AndroidPackageVisitor

import javax.inject.Inject

class AndroidPackageVisitorImpl @Inject constructor() : AndroidPackageVisitor {
    override fun visit(input: AndroidPackageEntity): AndroidPackage {
        return AndroidPackage(
            packageName = input.packageName,
        )
    }
}
