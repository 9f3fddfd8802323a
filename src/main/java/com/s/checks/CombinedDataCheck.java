package com.s.checks;

import com.gardatia.tags.TreeNode;
import com.s.fc.ReaderContext;
import com.s.repository.TagStore;
import com.s.results.CombinedDataResult;
import com.zaldanix.assessment.Assessment;

import java.util.Arrays;

/**
 * The combined DDA/AC data is consistent: the ICC Dynamic Number is 2 to 8 bytes and equals the
 * one the card sent (9F4C) if it sent one, and the card did not send the cryptogram (9F26) in
 * the clear.
 */
public final class CombinedDataCheck implements Assessment {
    private final ReaderContext context;
    private final TagStore cardTags;
    private final CombinedDataResult result;

    public CombinedDataCheck(ReaderContext context, TagStore cardTags, CombinedDataResult result) {
        this.context = context;
        this.cardTags = cardTags;
        this.result = result;
    }

    @Override
    public Object performAssessment() {
        byte[] number = result.getIccDynamicNumber();
        if (number.length < 2 || number.length > 8) {
            return false;
        }
        TreeNode sent = cardTags.find(0x9F4C);
        if (sent != null && !sent.getPayload().isEmpty() && !Arrays.equals(sent.getPayload().bytes(), number)) {
            return false;
        }
        for (TreeNode received : context.receivedTags) {
            if (received.getTag() == 0x9F26) {
                return false;
            }
        }
        return true;
    }
}
