/*
 * Base for processing steps that react to one card exchange. process stores the exchange, amount
 * and listener in public fields, then routes the response to one of four abstract hooks. A
 * successful APDU response has its tags gathered by a TagProcessor built over the terminal and
 * card stores. A failed APDU goes to onCommandReady with its trailer as a status, and an error
 * result or any other response type goes to onError. Subclasses finish by calling publishResult,
 * which builds an Exchange through createResult, publishes it on the SDK context and then
 * completes the listener.
 */
package com.s.cardtags;

import com.s.bytes.ByteUtils;
import com.s.context.SdkContext;
import com.s.context.TransactionAmount;
import com.s.data.DataManager;
import com.s.data.DataManagers;
import com.gardatia.outcome.TransactionController;
import com.s.exchange.Exchange;
import com.s.exchange.ExchangeResponse;
import com.s.outcome.L1Error;
import com.s.listeners.ResultListener;
import com.gardatia.response.ApduResponse2;
import com.s.results.ApduResult;
import com.s.results.ErrorResult;
import com.s.sources.TagSource;
import com.s.steps.ProcessingStep;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

import java.util.List;

public abstract class CardTagStep implements ProcessingStep {
    public ApduResponse2 apduResponse;
    public Exchange exchange;
    public ResultListener listener;
    public DataManager terminalStore;
    public TransactionAmount amount;
    private final TagProcessor tagProcessor;
    public SdkContext sdkContext;
    public TransactionController transactionController;
    public DataManager transactionStore;
    public DataManager cardStore;
    public InternedKey internedKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");

    public CardTagStep(SdkContext sdkContext, TagSource tagsSource) {
        this.sdkContext = sdkContext;
        // The four stores all come from the same data managers object, which must be a
        // DataManagers or the cast fails here; the transaction store is kept on the step but is
        // not given to the TagProcessor.
        this.transactionController = ((DataManagers) this.sdkContext.getDataManagers()).transactionController;
        this.terminalStore = ((DataManagers) this.sdkContext.getDataManagers()).getTerminalStore();
        this.transactionStore = ((DataManagers) this.sdkContext.getDataManagers()).getTransactionStore();
        this.cardStore = ((DataManagers) this.sdkContext.getDataManagers()).getCardStore();
        // The TagProcessor receives the terminal store first and the card store second, matching
        // its constructor's parameter order.
        this.tagProcessor = new TagProcessor(this.terminalStore, this.cardStore, tagsSource);
    }

    @Override
    public final void process(Exchange requestParams, TransactionAmount contextTotalAmount, ResultListener processingResultListener) {
        ExchangeResponse response;
        // These fields are set before any hook runs, so hooks and publishResult can read the
        // current listener, exchange and amount; each call to process overwrites them.
        this.listener = processingResultListener;
        this.exchange = requestParams;
        this.amount = contextTotalAmount;
        response = requestParams.getResponse();
        if (response instanceof ApduResult) {
            this.apduResponse = ((ApduResult) response).response;
            if (this.apduResponse.success) {
                List<TreeNode> tagsToSend = null;
                try {
                    // The collected list can be shorter than what the source read, because
                    // known-origin tags outside the card-source set and unresolved unknown tags
                    // are removed.
                    tagsToSend = this.tagProcessor.collectTags(this.apduResponse);
                } catch (Exception e) {
                    // Any exception during collection, including a duplicate-tag
                    // TagProcessingException, goes to onFailed, and onTagsReady is skipped.
                    onFailed();
                    return;
                }
                onTagsReady(tagsToSend);
                return;
            }
            ApduResponse2 responseObj = this.apduResponse;
            // A null trailer gives status 0; otherwise the converted trailer value is narrowed by
            // the cast, so only its low 16 bits reach the hook.
            onCommandReady((short) (responseObj.trailer != null ? ByteUtils.bytesToInt(responseObj.trailer) : 0));
            return;
        }
        if (response instanceof ErrorResult) {
            onError(((ErrorResult) response).indication);
        } else {
            // Responses that are neither APDU results nor error results are reported as a
            // transmission error.
            onError(L1Error.TRANSMISSION_ERROR);
        }
    }

    protected final void publishResult(AidProfile processingResult, boolean isIncomplete) {
        // The listener used here is the one stored by the latest process call, so publishResult is
        // only meaningful after process has run.
        Exchange connectResult = createResult(processingResult, isIncomplete);
        this.sdkContext.publish(connectResult);
        // onComplete is signalled only after the result has been published.
        this.listener.onComplete();
    }

    public abstract Exchange createResult(AidProfile aidProfile, boolean z);

    public abstract void onFailed();

    public abstract void onTagsReady(List<TreeNode> list);

    public abstract void onError(L1Error indication);

    public abstract void onCommandReady(short s);
}
