/*
 * Fetches a certificate by asking a ProcessMessageBuilder for a fetch-certificate request, running
 * that request through the injected MessageProcessor, and reading the reply's DataResult as bytes.
 * The builder is looked up on each call in BuilderRegistry, keyed by the config the context
 * reports at that moment. The config stored at construction is the one passed into the request.
 * Every failure inside the call reaches the caller as a ReaderException.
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

/**
 * The constructor only stores its collaborators and checks none of them, so a null context or
 * processor fails later inside fetchCertificate and is reported there as a ReaderException.
 */
public final class CertificateFetcherImpl implements CertificateFetcher {

    private ReaderContext context;
    private ReaderConfig config;
    private MessageProcessor processor;
    InternedKey tokenKey;

    public CertificateFetcherImpl(ReaderContext context, ReaderConfig config, MessageProcessor processor) {
        super();
        this.tokenKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.context = context;
        this.config = config;
        this.processor = processor;
    }

    @Override
    public final byte[] fetchCertificate() throws ReaderException {
        // A one-element array lets the anonymous handler below write the answer, because inner
        // classes can only capture effectively final locals. If onSuccess never runs, the empty
        // array is returned.
        final byte[][] result = {new byte[0]};
        try {
            ReaderConfig currentConfig = this.context.configProvider.currentConfig();
            final ProcessMessageBuilder processMessageHandle;
            // The lookup uses the config the context reports now, not the stored config. With no
            // registry entry, the SecurityException below is caught and wrapped like any other
            // failure.
            if (BuilderRegistry.builders.containsKey(currentConfig)) {
                processMessageHandle = (ProcessMessageBuilder) BuilderRegistry.builders.get(currentConfig);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            final Message fetchCertificateFuture = processMessageHandle.buildFetchCertificateMessage(this.config, 4);
            final Message message = this.processor.process(fetchCertificateFuture);
            // The handler object is created only for its callbacks. onSuccess copies the
            // DataResult bytes into result[0], and onError rethrows the carried exception inside
            // an ApduException.
            new ResultHandler(message.getResult()) {
                @Override
                public void onComplete() {
                }
                @Override
                public void onError() {
                    final ExceptionHolder errorMessage = (ExceptionHolder) message.getResult();
                    throw new ApduException(errorMessage.exception);
                }
                @Override
                public void onSuccess() {
                    result[0] = ((DataResult) message.getResult()).data.getBytes();
                }
            };
            return result[0];
        }
        catch(final Exception exception) {
            throw new ReaderException(exception);
        }
    }

}
