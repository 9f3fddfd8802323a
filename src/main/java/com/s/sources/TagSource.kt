package com.s.sources

import com.gardatia.response.ApduResponse2
import com.gardatia.tags.TreeNode

/**
 * Reads the data objects of a card response.
 */
fun interface TagSource {
    fun readTags(response: ApduResponse2): List<TreeNode>
}
