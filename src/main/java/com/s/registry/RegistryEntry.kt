package com.s.registry

/** A registry name that RegistryEntries decodes, in the scope of its [Registry]. */
data class RegistryEntry(val registry: Registry, val name: String)
