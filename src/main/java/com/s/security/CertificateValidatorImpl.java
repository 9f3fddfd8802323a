/*
 * Provides four certificate operations: decrypting data, testing against a CRL, finding a CA
 * public key, and testing whether such a key is present. All four use the same round trip. A
 * ProcessMessageBuilder is looked up in BuilderRegistry under the context's current config, a
 * request is built from the stored config and the caller's bytes, the request is passed to the
 * MessageProcessor, and the reply is read through an anonymous ResultHandler. Each method keeps
 * its answer in a one-element array so the callbacks can fill it, and wraps any Exception in a
 * ReaderException. Apart from the fields set in the constructor, the methods share no state.
 */
package com.s.security;

import com.s.apdu.ApduException;
import com.s.api.ReaderException;
import com.s.builders.BuilderRegistry;
import com.s.config.ReaderConfig;
import com.s.context.ReaderContext;
import com.s.keys.CaPublicKey;
import com.s.gw.ExceptionHolder;
import com.s.message.Message;
import com.s.process.ProcessMessageBuilder;
import com.s.result.CaPublicKeyResult;
import com.s.result.DataResult;
import com.s.result.FlagResult;
import com.s.result.ResultHandler;
import com.s.tokens.InternedKey;
import com.s.transport.MessageProcessor;
import com.s.values.BooleanValue;

/**
 * The constructor stores the context, config and processor without validating them, so a null
 * collaborator shows up as a ReaderException on the first call rather than at construction.
 */
public final class CertificateValidatorImpl implements CertificateValidator {

    private ReaderContext context;
    private ReaderConfig config;
    private MessageProcessor processor;
    InternedKey tokenKey;
    public CertificateValidatorImpl(ReaderContext context, ReaderConfig config, MessageProcessor processor) {
        super();
        this.tokenKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.context = context;
        this.config = config;
        this.processor = processor;
    }

    @Override
    public final byte[] decrypt(byte[] caData, byte[] ciData, byte[] caContent) throws ReaderException {
        // Starts as an empty array, which is what the caller receives if the reply never reaches
        // onSuccess. onSuccess replaces it with the DataResult bytes.
        final byte[][] result = {new byte[0]};
        try {
            ReaderConfig currentConfig = this.context.configProvider.currentConfig();
            ProcessMessageBuilder processMessageHandle;
            // The registry key is the config the context reports at call time. The request itself
            // is built from the config fixed at construction, and the two need not be the same
            // object.
            if (BuilderRegistry.builders.containsKey(currentConfig)) {
                processMessageHandle = (ProcessMessageBuilder) BuilderRegistry.builders.get(currentConfig);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            // caData, ciData and caContent go to the builder unchanged. Because all three are
            // byte[], passing them in the wrong order would still compile.
            final Message decryptFuture = processMessageHandle.buildDecryptMessage(this.config, caData, ciData, caContent);
            final Message decryptFutureCallback = this.processor.process(decryptFuture);
            new ResultHandler(decryptFutureCallback.getResult()) {
                @Override
                public void onComplete() {
                }
                @Override
                public void onError() {
                    // This cast assumes an error reply carries an ExceptionHolder. Any other type
                    // throws ClassCastException, which the outer catch still turns into a
                    // ReaderException.
                    final ExceptionHolder exceptionHolder = (ExceptionHolder) decryptFutureCallback.getResult();
                    InternedKey key = tokenKey;
                    throw new ApduException(exceptionHolder.exception);
                }
                @Override
                public void onSuccess() {
                    final DataResult decryptResult = (DataResult) (decryptFutureCallback.getResult());
                    result[0] = decryptResult.data.getBytes();
                    InternedKey key = tokenKey;
                    new StringBuilder(31).append("Decrypt Data successful : ").append(result[0] != null);
                }
            };
            return result[0];
        }
        catch(final Exception exception) {
            throw new ReaderException(exception);
        }
    }

    @Override
    public final boolean checkCrl(byte[] caData, byte[] crlData, byte[] issuerKey) throws ReaderException {
        // Defaults to true, so checkCrl returns true unless onSuccess sets the flag from the
        // reply.
        final boolean[] result = {true};
        try {
            ProcessMessageBuilder processMessageHandle;
            ReaderConfig currentConfig = this.context.configProvider.currentConfig();
            if (BuilderRegistry.builders.containsKey(currentConfig)) {
                processMessageHandle = (ProcessMessageBuilder) BuilderRegistry.builders.get(currentConfig);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            // The arguments go to the builder in the order caData, crlData, issuerKey. Nothing
            // here checks their contents or length.
            final Message checkCrlFuture = processMessageHandle.buildCrlCheckMessage(this.config, caData, crlData, issuerKey);
            final Message checkCrlFutureCallback = this.processor.process(checkCrlFuture);
            new ResultHandler(checkCrlFutureCallback.getResult()) {
                @Override
                public void onComplete() {
                }
                @Override
                public void onError() {
                    final ExceptionHolder exceptionHolder = (ExceptionHolder) checkCrlFutureCallback.getResult();
                    InternedKey key = tokenKey;
                    throw new ApduException(exceptionHolder.exception);
                }
                @Override
                public void onSuccess() {
                    final FlagResult future = (FlagResult) checkCrlFutureCallback.getResult();
                    // The FlagResult's value is cast to BooleanValue. A reply holding any other
                    // value type fails the cast and ends up wrapped in a ReaderException.
                    result[0] = ((BooleanValue) future.value).getValue();
                    InternedKey key = tokenKey;
                    new StringBuilder(30).append("Is Cert present in CRL : ").append(result[0]);
                }
            };
            return result[0];
        }
        catch(final Exception ex) {
            throw new ReaderException(ex);
        }
    }

    @Override
    public final CaPublicKey findCaPublicKey(byte[] caIndexAndRid, byte[] ciPkRemainder) throws ReaderException {
        // Starts as null, so a reply that never reaches onSuccess makes findCaPublicKey return
        // null instead of throwing. Callers must therefore handle a null key.
        final CaPublicKey[] result = new CaPublicKey[1];
        try {
            ProcessMessageBuilder processMessageHandle;
            ReaderConfig currentConfig = this.context.configProvider.currentConfig();
            if (BuilderRegistry.builders.containsKey(currentConfig)) {
                processMessageHandle = (ProcessMessageBuilder) BuilderRegistry.builders.get(currentConfig);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            final Message findCaKeyFuture = processMessageHandle.buildFindCaPublicKeyMessage(this.config, caIndexAndRid, ciPkRemainder);
            final Message findCaKeyFutureCallback = this.processor.process(findCaKeyFuture);
            new ResultHandler(findCaKeyFutureCallback.getResult()) {
                @Override
                public void onComplete() {
                }
                @Override
                public void onError() {
                    // Class.cast behaves like the plain casts in the other methods and throws
                    // ClassCastException if the result is not an ExceptionHolder.
                    final ExceptionHolder exceptionHolder = ExceptionHolder.class.cast(findCaKeyFutureCallback.getResult());
                    InternedKey key = tokenKey;
                    throw new ApduException(exceptionHolder.exception);
                }
                @Override
                public void onSuccess() {
                    final CaPublicKeyResult futureResult = (CaPublicKeyResult) findCaKeyFutureCallback.getResult();
                    result[0] = futureResult.caPublicKey;
                    InternedKey key = tokenKey;
                    new StringBuilder(25).append("Found CaPublicKey : ").append(result[0] != null);
                }
            };
            return result[0];
        }
        catch(final Exception exception) {
            throw new ReaderException(exception);
        }
    }

    @Override
    public final boolean isCaKeyPresent(byte[] caIndexAndRid, byte[] caData) throws ReaderException {
        // Defaults to false, the opposite of checkCrl's default, so a reply that never reaches
        // onSuccess reports the key as absent.
        final boolean[] result = {false};
        try {
            ProcessMessageBuilder processMessageHandle;
            ReaderConfig currentConfig = this.context.configProvider.currentConfig();
            if (BuilderRegistry.builders.containsKey(currentConfig)) {
                processMessageHandle = (ProcessMessageBuilder) BuilderRegistry.builders.get(currentConfig);
            } else {
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            // This method passes caData alongside caIndexAndRid, whereas findCaPublicKey passes
            // the remainder bytes with the same index value.
            final Message findCaKeyFuture = processMessageHandle.buildCaKeyPresenceMessage(this.config, caIndexAndRid, caData);
            final Message finalFuture = this.processor.process(findCaKeyFuture);
            new ResultHandler(finalFuture.getResult()) {
                @Override
                public void onComplete() {
                    InternedKey key = tokenKey;
                }
                @Override
                public void onError() {
                    final ExceptionHolder exceptionHolder = (ExceptionHolder) finalFuture.getResult();
                    InternedKey key = tokenKey;
                    throw new ApduException(exceptionHolder.exception);
                }
                @Override
                public void onSuccess() {
                    final FlagResult futureResult = (FlagResult) finalFuture.getResult();
                    // The flag is unwrapped the same way as in checkCrl, so a non-BooleanValue
                    // payload also fails with ClassCastException and is wrapped.
                    result[0] = ((BooleanValue) futureResult.value).getValue();
                    InternedKey key = tokenKey;
                    new StringBuilder(27).append("CaPublicKey Present : ").append(result[0]);
                }
            };
            return result[0];
        }
        catch(final Exception ex) {
            // Any Exception, including the SecurityException for a missing builder, is rethrown as
            // a ReaderException that keeps the original as its argument.
            throw new ReaderException(ex);
        }
    }

}
