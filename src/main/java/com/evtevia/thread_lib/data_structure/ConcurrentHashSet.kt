package com.evtevia.thread_lib.data_structure

import java.util.concurrent.ConcurrentHashMap

/**
 * A thread-safe MutableSet backed by a ConcurrentHashMap key set. It is a Collection with a no-arg
 * constructor, so Gson writes it as a JSON array and reads it back as this type. Equality, hash
 * and text are the key set's, as the Set contract asks.
 */
class ConcurrentHashSet<E> private constructor(private val keys: MutableSet<E>) : MutableSet<E> by keys {
    constructor() : this(ConcurrentHashMap.newKeySet<E>())

    override fun equals(other: Any?) = other === this || keys == other

    override fun hashCode() = keys.hashCode()

    override fun toString() = keys.toString()
}
