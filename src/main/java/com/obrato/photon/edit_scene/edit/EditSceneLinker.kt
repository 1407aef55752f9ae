/*
 * Joins the edit-scene view, controller and Dagger component, adding nothing beyond ViewLinker.
 */
package com.obrato.photon.edit_scene.edit

import com.obrato.library_core.v2.ViewLinker

class EditSceneLinker(view: EditSceneView, controller: EditSceneController, component: EditSceneBuilder.Component) : ViewLinker<EditSceneView, EditSceneController, EditSceneLinker, EditSceneBuilder.Component>(view, controller, component) {

}
