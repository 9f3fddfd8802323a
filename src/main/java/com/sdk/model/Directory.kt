package com.sdk.model

import com.s.s.DirectoryEntry

/**
 * The applications a PPSE answer lists.
 */
class Directory(val entries: List<DirectoryEntry>)
