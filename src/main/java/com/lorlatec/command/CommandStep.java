/*
 * Chooses how to send the next card command. When the session holds data storage with record
 * content, a DataStorageCommandSender is used; otherwise a StandardCommandSender is used. The
 * chosen sender's send is then invoked immediately.
 */
package com.lorlatec.command;

import com.talrolio.mpos.sdk.data.readdatarecord.DataStorage;
import com.s.ee.ActionStep;
import com.s.ee.TransactionSession;
import com.lorlatec.pipeline.Pipeline;

public final class CommandStep implements ActionStep {

    @Override
    public final void dispatch(Pipeline pipeline, Object obj) {
        ActionStep.Defaults.run(this, pipeline, (TransactionSession) obj);
    }

    @Override
    public final void execute(TransactionSession session) {
        DataStorage storage = session.processingData().dataStorage;
        boolean hasStoredData = false;
        // Both the storage and its record content must be non-null; storage that is present but
        // has null content still takes the standard path.
        if ((storage != null) && storage.record.getContent() != null) {
            hasStoredData = true;
        }
        boolean[] holder = new boolean[1];
        holder[0] = hasStoredData;
        CommandSender sender = hasStoredData ? new DataStorageCommandSender(session) : new StandardCommandSender(session);
        sender.send();
    }
}
