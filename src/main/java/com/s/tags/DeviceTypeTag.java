package com.s.tags;

import com.s.ep.Payload;
import com.s.tags.NodeInfo;

/**
 * Third Party Data (9F6E): country code (2), unique identifier (2), then a device type (2) when
 * bit 8 of the identifier is clear. A device type other than 3030 (a card) counts.
 */
public class DeviceTypeTag extends com.gardatia.tags.TreeNode {
    public DeviceTypeTag(NodeInfo info, Payload value) {
        super(info, value);
    }

    public boolean isDeviceTypePresentWithValidValue() {
        if (getPayload().length() < 6 || bit(2, 8)) {
            return false;
        }
        return !(byteValue(4) == 0x30 && byteValue(5) == 0x30);
    }
}
