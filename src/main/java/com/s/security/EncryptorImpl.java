/*
 * Encrypts caller data using the builder-and-processor round trip shared by the other security
 * classes. A builder is found in BuilderRegistry under the context's current config and asked for
 * an encrypt request. The processed reply's DataResult is returned as bytes, and any failure is
 * rethrown as a ReaderException.
 */
package com.s.security;

import com.s.apdu.ApduException;
import com.s.api.ReaderException;
import com.s.builders.BuilderRegistry;
import com.s.config.ReaderConfig;
import com.s.context.ReaderContext;
import com.s.gw.ExceptionHolder;
import com.s.message.Message;
import com.s.process.ProcessMessageBuilder;
import com.s.result.DataResult;
import com.s.result.ResultHandler;
import com.s.tokens.InternedKey;
import com.s.transport.MessageProcessor;

public final class EncryptorImpl implements Encryptor {

    private ReaderContext context;
    private ReaderConfig config;
    private MessageProcessor processor;
    InternedKey tokenKey;

    public EncryptorImpl(ReaderContext context, ReaderConfig config, MessageProcessor processor) {
        super();
        this.tokenKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.context = context;
        this.config = config;
        this.processor = processor;
    }

    @Override
    public final byte[] encrypt(byte[] caData, int endpointMode) throws ReaderException {
        // The empty array is the fallback result if onSuccess never fires. onSuccess overwrites it
        // with the reply's bytes.
        final byte[][] result = {new byte[0]};
        try {
            ProcessMessageBuilder processMessageHandle;
            ReaderConfig currentConfig = this.context.configProvider.currentConfig();
            if (BuilderRegistry.builders.containsKey(currentConfig)) {
                processMessageHandle = (ProcessMessageBuilder) BuilderRegistry.builders.get(currentConfig);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            // The fixed 0 is passed to the builder together with the caller's endpointMode.
            // endpointMode goes through without any range check.
            Message encryptFuture = processMessageHandle.buildEncryptMessage(this.config, caData, 0, endpointMode);
            Message processedFuture = this.processor.process(encryptFuture);
            // finalFuture gives the anonymous handler a final reference to the processed reply it
            // reads in both callbacks.
            final Message finalFuture = processedFuture;
            new ResultHandler(processedFuture.getResult()) {
                @Override
                public void onComplete() {
                }
                @Override
                public void onError() {
                    // Only the carried exception is kept. The caller ends up with a
                    // ReaderException built from an ApduException, which in turn is built from
                    // this exception.
                    final Exception exception = ((ExceptionHolder) finalFuture.getResult()).exception;
                    throw new ApduException(exception);
                }
                @Override
                public void onSuccess() {
                    result[0] = ((DataResult) (finalFuture.getResult())).data.getBytes();
                }
            };
            return result[0];
        }
        catch(final Exception exception) {
            throw new ReaderException(exception);
        }
    }

}
