package com.s.sources

import com.gardatia.response.ApduResponse2
import com.gardatia.tags.TreeNode
import com.s.ep.Payload
import com.s.ho.TlvParser

/**
 * Reads every data object of the response's body as it is (its tags are taken without the
 * checks of card-sourced data).
 */
class PassthroughTagSource : TagSource {
    override fun readTags(response: ApduResponse2): List<TreeNode> = TlvParser.parse(Payload.wrap(response.body), null)
}
