/*
 * Serializable singleton object with no members or behaviour of its own.
 */
package com.obrato.library_core.dagger

import java.io.Serializable

object NoDependency : Serializable
