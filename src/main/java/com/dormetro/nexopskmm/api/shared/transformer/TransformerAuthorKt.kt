/*
 * Copies each author DTO field one-to-one into the domain author entity, without renaming or
 * converting any value.
 */
package com.dormetro.nexopskmm.api.shared.transformer

import com.dormetro.nexopskmm.api.shared.DTOAuthor
import com.dormetro.nexopskmm.domain.entities.EntityAuthor

/**
 * Extension function to transform API DTOAuthor to domain model EntityAuthor
 */
fun DTOAuthor.transformToEntity(): EntityAuthor {
    return EntityAuthor(
        id = this.id,
        name = this.name,
        email = this.email,
        avatar = this.avatar,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt,
        reportEnabled = this.reportEnabled
    )
}
