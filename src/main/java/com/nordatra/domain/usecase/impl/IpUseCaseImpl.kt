/*
 * Fetches the IP from the repository and returns the visitor's conversion of it, with no other
 * logic.
 */
package com.nordatra.domain.usecase.impl

import com.nordatra.data.repository.IpRepository
import com.nordatra.domain.usecase.IpUseCase
import com.nordatra.domain.visitor.IpVisitor
import javax.inject.Inject

class IpUseCaseImpl @Inject constructor(
    private val ipRepository: IpRepository,
    private val ipVisitor: IpVisitor
): IpUseCase {
    override suspend fun ip() = ipVisitor.visit(
        input = ipRepository.ip()
    )
}
