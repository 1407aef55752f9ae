/*
 * Converts between scene models and SceneEntity database rows. Each row is one style flattened
 * together with its scene's type and name, and grouping the rows by scene name rebuilds the
 * scenes.
 */
@file:JvmName("SceneModelKt")

package com.obrato.photon.home.scene

import com.solrorix.common.db.SceneEntity

fun ChatStyle.toSceneEntity(type: Int, sceneName: String): SceneEntity =
    SceneEntity(this.id, this.name, this.emoji, this.sex, this.hot, type, sceneName)

fun SceneEntity.toChatStyle(): ChatStyle =
    ChatStyle(this.id, this.name, this.emoji, this.sex, this.hot)

/**
 * Rows (A, t1), (B, t2), (A, t1) give scene A with two styles and scene B with one, in order of
 * first appearance. Rows sharing a name but not a type merge into one scene and take the first
 * row's type.
 */
fun List<SceneEntity>.toSceneModel(): List<SceneModel> =
    this.groupBy { it.sceneName }
        .map { (sceneName, entities) ->
            SceneModel(
                sceneType = entities.firstOrNull()?.sceneType ?: -1,
                sceneName = sceneName,
                chatStyleList = entities.map {
                    ChatStyle(
                        it.id,
                        it.name,
                        it.emoji,
                        it.sex,
                        it.hot
                    )
                }.toList()
            )
        }

fun List<SceneEntity>.toChatStyleList(): List<ChatStyle> =
    this.map { ChatStyle(it.id, it.name, it.emoji, it.sex, it.hot) }

/**
 * A scene with an empty style list produces no rows, so it is lost after a round trip through the
 * database.
 */
fun List<SceneModel>.toSceneEntity(): List<SceneEntity> =
    this.flatMap { scene ->
        scene?.chatStyleList?.map { style ->
            SceneEntity(
                style.id,
                style.name,
                style.emoji,
                style.sex,
                style.hot,
                scene.sceneType,
                scene.sceneName
            )
        }.orEmpty()
    }
