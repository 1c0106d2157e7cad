/*
 * Maps a stored package entity to the domain AndroidPackage model.
 */
package com.nordatra.domain.visitor

import com.nordatra.data.entity.AndroidPackageEntity
import com.nordatra.domain.model.androidpackage.AndroidPackage

interface AndroidPackageVisitor {
    fun visit(input: AndroidPackageEntity): AndroidPackage
}
