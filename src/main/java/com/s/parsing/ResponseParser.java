package com.s.parsing;

import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TagLength;
import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.s.ho.TlvParser;
import com.s.sources.TagSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the data objects of a card response. A format 1 response (template 80) carries bare
 * values, which the layout (a data object list) names in order, a length of 0 taking the rest;
 * any other body is BER-TLV, and the children of a template 77 or 70 are its data objects.
 */
public class ResponseParser implements TagSource {
    private final Payload format1Layout;

    public ResponseParser(Payload format1Layout) {
        this.format1Layout = format1Layout;
    }

    public List<TreeNode> parse(ApduResponse2 response) throws Exception {
        Payload body = Payload.wrap(response.body);
        List<TreeNode> nodes = TlvParser.parse(body, null);
        if (nodes.size() == 1 && (nodes.get(0).getTag() == 0x77 || nodes.get(0).getTag() == 0x70)) {
            return TlvParser.parse(nodes.get(0).getPayload(), nodes.get(0));
        }
        if (nodes.size() == 1 && nodes.get(0).getTag() == 0x80) {
            return split(nodes.get(0).getPayload());
        }
        return nodes;
    }

    /** The data objects of the response; a body that cannot be read throws IllegalArgumentException. */
    @Override
    public List<TreeNode> readTags(ApduResponse2 response) {
        try {
            return parse(response);
        } catch (Exception e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }

    private List<TreeNode> split(Payload values) throws Exception {
        List<TreeNode> nodes = new ArrayList<>();
        int offset = 0;
        for (TagLength entry : TlvParser.parseTagLengthList(format1Layout)) {
            int end = entry.getLength() == 0 ? values.length() : offset + entry.getLength();
            if (end > values.length()) {
                throw new Exception("Format 1 response shorter than its layout");
            }
            nodes.add(TagFactory.create(com.s.ep.TlvUtil.tagToInt(entry.getTag().bytes()), values.slice(offset, end)));
            offset = end;
        }
        if (offset != values.length()) {
            throw new Exception("Format 1 response longer than its layout");
        }
        return nodes;
    }
}
