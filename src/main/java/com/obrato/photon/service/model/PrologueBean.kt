package com.obrato.photon.service.model

/**
 * One prologue category from GET /api/v1/coze/getPrologue: its title and its opening lines.
 */
data class PrologueBean(
    val name: String = "",
    val prologueList: List<PrologueItem> = emptyList()
)

/**
 * One chip per category, none selected yet.
 */
fun List<PrologueBean>.toBinderBean(): List<PrologueBinderBean> = map { PrologueBinderBean(it.name) }
