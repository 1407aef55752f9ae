package com.evtevia.thread_lib.data_structure

import java.util.concurrent.ConcurrentHashMap

/**
 * A thread-safe MutableSet backed by a ConcurrentHashMap key set. It is a Collection with a no-arg
 * constructor, so Gson writes it as a JSON array and reads it back as this type.
 */
class ConcurrentHashSet<E> : MutableSet<E> by ConcurrentHashMap.newKeySet<E>()
