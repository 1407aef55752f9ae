/*
 * Pairs a pager tab title with the already-created SceneFragment shown under it.
 */
package com.obrato.photon.home.scene

class ScenePagerProvider(val pageName: String, val fragmentProvider: SceneFragment)
