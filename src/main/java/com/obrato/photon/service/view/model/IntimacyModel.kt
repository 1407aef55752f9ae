/*
 * Groups Intimacy entries under one scene; the list has no default and must be given.
 */
package com.obrato.photon.service.view.model

data class IntimacyModel(
    val sceneType: Int=0,
    val sceneName: String="",
    val intimacyList: List<Intimacy>
)
