package com.lorlatec.tlvsource;

import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.lorlatec.provider.Provider;
import com.lorlatec.tlvproviders.FilteredTlvProvider;
import com.lorlatec.tlvproviders.TagRangeProvider;

import kotlin.ranges.IntRange;

public abstract class
TlvRangeSource<InputData> extends TlvStep<InputData> {
    private final Provider<Tlv> source;

    @Override
    protected final Provider<Tlv> tlvProvider() {
        // A new FilteredTlvProvider wraps the source and rangeProvider() on every call.
        return (Provider)(new FilteredTlvProvider(this.source, this.rangeProvider()));
    }

    private TlvRangeSource(Provider<Tlv> tlvSource) {
        this.source = tlvSource;
    }

 // Bit 0 of the mask drops the tag range; bit 1 builds the source from the tag range instead of the given one.
 public TlvRangeSource(IntRange tagRange, Provider tlvSource, int mask) {

     // Mask 0 or 1 keeps tlvSource. Mask 2 with a non-null range builds a TagRangeProvider. Mask
     // 3, or mask 2 with a null range, gives a null source.
     this((mask & 2) != 0
             ? (Provider) ((mask & 1) == 0 && tagRange != null ? new TagRangeProvider(tagRange) : null)
             : tlvSource);

 }


}
