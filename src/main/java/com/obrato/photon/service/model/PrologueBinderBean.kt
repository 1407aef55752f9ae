package com.obrato.photon.service.model

/**
 * A category chip of the prologue middle panel; the controller sets selected, the binder reads
 * isSelected.
 */
data class PrologueBinderBean(val name: String, var selected: Boolean = false) {
    val isSelected: Boolean
        get() = selected
}
