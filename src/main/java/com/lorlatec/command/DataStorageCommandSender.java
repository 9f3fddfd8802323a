/*
 * Command sender used when data storage is present. In prepare it attaches the storage record. It
 * sets the command parameter from a fixed 0x80 flag combined with the storage identifier. It
 * builds the APDU from a command template TLV of terminal data, followed by extra data.
 */
package com.lorlatec.command;

import com.talrolio.mpos.sdk.core.emv.tlv.EmvTag;
import com.talrolio.mpos.sdk.core.emv.tlv.Tlv;
import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.lorlatec.apdu.Apdu;
import com.s.dx.ByteCodec;
import com.lorlatec.config.KernelConfig;
import com.s.ee.TransactionSession;

import kotlin.collections.ArraysKt;

public final class DataStorageCommandSender extends CommandSender {

    private final TransactionSession<KernelConfig> session;

    private final int defaultFlags;

    private final int tagMask;

    public DataStorageCommandSender(TransactionSession<KernelConfig> session) {
        super(session);
        this.session = session;
        defaultFlags = 0x80;
        DataStorage storage = this.session.processingData().dataStorage;
        // Without storage the mask is 0, so parameter() returns just 0x80; with an identifier that
        // converts to 0x05, it returns 0x85.
        tagMask = storage != null ? ByteCodec.toInt(storage.identifier) : 0;
    }

    @Override
    protected final void prepare() {
        DataStorage storage = session.processingData().dataStorage;
        attach(storage != null ? storage.record : null);
    }

    @Override
    protected final int parameter() {
        return defaultFlags | tagMask;
    }

    @Override
    protected final Apdu buildCommand() {
        return context.commands().create(
                tagMask,
                ArraysKt.plus(new Tlv(EmvTag.COMMAND_TEMPLATE.tag(), getTerminalData(), 0, 0, 12, null).toByteArray(),
                        extraData()));
    }
}
