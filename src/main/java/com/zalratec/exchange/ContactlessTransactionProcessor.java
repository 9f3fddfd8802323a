/*
 * Answers a data exchange request that carries a data object list (DOL). It first fetches from the
 * card any listed terminal-side data-exchange tags that no dictionary holds yet. It then builds
 * the DOL response by concatenating each listed tag's value fitted to its length, and posts it
 * back with the request's id, sender and recipient. The fetch phase runs under an ExchangeWatchdog
 * timer and can be stopped by cancel(), which posts a cancel reply instead; the two methods share
 * the volatile cancelled flag. process stores the request, device and listener in fields that
 * cancel() reads, so cancel() works only after process has begun. Failures inside the main block
 * go to the ErrorListener rather than to the caller.
 */
package com.zalratec.exchange;

import com.zalratec.apdu.ProcessMessageBuilder;
import com.zalratec.bodies.CancelBody;
import com.zalratec.bodies.DataBody;
import com.zalratec.bodies.DolRequestBody;
import com.zalratec.bytes.ByteUtils;
import com.s.ep.Payload;
import com.zalratec.commands.CommandRegistry;
import com.zalratec.context.TagContext;
import com.zalratec.hub.MessageHub;
import com.zalratec.hub.ReaderDevice;
import com.zalratec.keys.ComponentKey;
import com.zalratec.lifecycle.Cancellable;
import com.zalratec.listeners.ErrorListener;
import com.s.tokens.InternedKey;
import com.zalratec.messages.Message;
import com.zalratec.messages.MessageBuilder;
import com.zalratec.session.ReaderSession;
import com.zalratec.tags.DataNode;
import com.gardatia.tags.TagLength;
import com.gardatia.tags.EmvTag;
import com.gardatia.tags.TagFactory;
import com.zalratec.tags.TagIdListNode;
import com.gardatia.tags.TagTable;
import com.gardatia.tags.TreeNode;
import com.s.ho.LengthFitter;
import com.s.ho.TlvParser;

import java.util.ArrayList;
import java.util.List;

public final class ContactlessTransactionProcessor implements DataExchangeStep, Cancellable {
    private ExchangeWatchdog worker;
    private List<Integer> supportedTags;
    private List<TagLength> orders;
    private ArrayList<TagLength> pendingOrders;
    private TagContext tagDictionary;
    private ReaderDevice terminalSource;
    private MessageHub messageHub;
    private Message currentRequest;
    private ErrorListener errorHandler;
    private volatile boolean cancelled;
    private InternedKey auditLog;

    public ContactlessTransactionProcessor(MessageHub hub) {
        this.pendingOrders = new ArrayList<>();
        this.auditLog = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
        this.messageHub = hub;
        this.cancelled = false;
    }

    @Override
    public final void process(Message request, ReaderDevice card, ErrorListener listener) {
        this.terminalSource = card;
        this.currentRequest = request;
        this.errorHandler = listener;
        this.tagDictionary = (TagContext) this.messageHub.getContext();
        TreeNode dolTag = ((DolRequestBody) request.getBody()).dolTag;
        TreeNode timeoutNode = (DataNode) this.tagDictionary.terminalTags().get(14647591);
        // These steps run before the try block, so a failed cast, or a payload that does not parse
        // as a hex long, reaches the caller instead of the error listener. The terminal's entry is
        // used when present, otherwise the factory default.
        long terminalId = Long.parseLong((timeoutNode == null ? (DataNode) TagFactory.createDefault(14647591) : timeoutNode).getPayload().toHex(), 16);
        this.worker = new ExchangeWatchdog(terminalId, this);
        try {
            boolean dolPresent = false;
            TagIdListNode tagList = (TagIdListNode) this.tagDictionary.terminalTags().get(-16777202);
            if (tagList != null) {
                // supportedTags persists across calls and is replaced only when the list exists,
                // so a later request without the list reuses the earlier one.
                this.supportedTags = tagList.getTagIds();
                Object[] logArgs = new Object[]{this.supportedTags};
            }
            this.pendingOrders.clear();
            if (dolTag != null) {
                this.orders = TlvParser.parseTagLengthList(dolTag.getPayload());
                for (TagLength tb : this.orders) {
                    Payload tableKey = tb.getTag();
                    // Only tags that no dictionary holds with a non-empty value are candidates,
                    // and of those only the ones TagTable marks as terminal-sourced and usable in
                    // data exchange are queued.
                    if (findTagEntry(tableKey) == null) {
                        EmvTag tag = TagTable.getTag(Integer.parseInt(tableKey.toHex(), 16));
                        boolean isKernel = tag != null && tag.getSource() == EmvTag.Source.TERMINAL && tag.getUsages().contains(EmvTag.Scope.DATA_EXCHANGE);
                        if (isKernel) {
                            this.pendingOrders.add(tb);
                        }
                    }
                }
                if (!this.pendingOrders.isEmpty()) {
                    dolPresent = true;
                }
            }
            if (dolPresent) {
                // A session that is not a ContactlessSession fails this cast, and the error is
                // reported through the listener.
                ReaderSession cardInterface = (ContactlessSession) this.terminalSource;
                ComponentKey builderKey = cardInterface.link.getKey();
                // A missing builder aborts the whole request with a SecurityException, which the
                // catch below passes to the listener.
                if (!CommandRegistry.builders.containsKey(builderKey)) {
                    throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
                }
                ProcessMessageBuilder processBuilder = (ProcessMessageBuilder) CommandRegistry.builders.get(builderKey);
                this.worker.start();
                for (TagLength tb2 : this.pendingOrders) {
                    // The flag is checked before each tag, so a cancel takes effect between
                    // exchanges, not during one.
                    if (this.cancelled) {
                        break;
                    }
                    Payload tableKey2 = tb2.getTag();
                    // Queued tags absent from the supported list are skipped and stay missing;
                    // when no list was ever loaded, every queued tag is skipped. Their DOL slots
                    // are later filled with zeros.
                    boolean sendIt = this.supportedTags != null && this.supportedTags.contains(Integer.valueOf(ByteUtils.toInt(tableKey2.toByteArray())));
                    if (sendIt) {
                        Message processRequest = processBuilder.build(cardInterface.link.getChannel(), tb2.getTag());
                        DataBody response = (DataBody) this.messageHub.exchange(processRequest).getBody();
                        Payload responseData = response.data;
                        if (responseData == null) {
                            // An empty reply is stored as zeros sized by the tag's own byte
                            // length, so the tag then counts as present.
                            responseData = Payload.allocate(tb2.getTag().length());
                        }
                        this.tagDictionary.terminalTags().put(TagFactory.create(ByteUtils.toInt(tb2.getTag().toByteArray()), responseData.toByteArray()));
                    }
                }
                // The timer is stopped before the cancel check, so it stops on both paths.
                this.worker.timer.cancel();
                this.worker.timer.purge();
                if (this.cancelled) {
                    // Resetting the flag lets this instance serve the next request; no DataBody
                    // reply is posted because cancel() has already posted a CancelBody.
                    this.cancelled = false;
                    return;
                }
            }
            String dolHexStr = "";
            if (dolTag != null) {
                dolHexStr = dolTag.getPayload().toHex();
            }
            Object[] dolLogArgs = new Object[]{dolHexStr};
            Payload dolData;
            if (dolTag != null) {
                List<TagLength> entries = TlvParser.parseTagLengthList(dolTag.getPayload());
                dolData = Payload.allocate(0);
                for (TagLength tableKey3 : entries) {
                    // The length is read as unsigned, so 0x81 gives 129.
                    int offset = tableKey3.getLength().intValue() & 255;
                    TreeNode tag2 = findTagEntry(tableKey3.getTag());
                    // A missing tag contributes as many zero bytes as its declared length (3 zeros
                    // for a length of 3), so it still takes its place in the response.
                    if (tag2 == null) {
                        dolData.append(Payload.allocate(offset));
                    } else {
                        dolData.append(LengthFitter.fitToLength(tag2.getPayload(), offset, tag2.getValueFormat()));
                    }
                }
                Object[] dolDataLogArgs = new Object[]{dolData.toHex()};
            } else {
                dolData = Payload.wrap(new byte[0]);
            }
            MessageHub hub = this.messageHub;
            MessageBuilder builder = new MessageBuilder();
            builder.id = this.currentRequest.getId();
            builder.sender = this.currentRequest.getSender();
            builder.recipient = this.currentRequest.getRecipient();
            builder.body = new DataBody(dolData);
            hub.post(builder.build());
        } catch (Exception ex) {
            // worker is created before the try, so it is never null here.
            this.worker.timer.cancel();
            this.errorHandler.onError(this.currentRequest, ex);
        }
    }

    /**
     * Looks the tag up in the terminal, then card, then default tags and returns the first entry
     * whose value is non-empty; an entry with an empty value counts as absent. A null tag throws
     * at the conversion below.
     */
    private TreeNode findTagEntry(Payload tag) {
        if (tag != null) {
            String tagHex = tag.toHex();
            new StringBuilder(36).append("requested Dol Tag : ").append(tagHex);
        }
        Integer key = Integer.valueOf(ByteUtils.toInt(tag.toByteArray()));
        if (!(this.tagDictionary.terminalTags().get(key) == null || this.tagDictionary.terminalTags().get(key).getPayload().isEmpty())) {
            return this.tagDictionary.terminalTags().get(key);
        }
        if (!(this.tagDictionary.cardTags().get(key) == null || this.tagDictionary.cardTags().get(key).getPayload() == null || this.tagDictionary.cardTags().get(key).getPayload().isEmpty())) {
            return this.tagDictionary.cardTags().get(key);
        }
        if (!(this.tagDictionary.defaultTags().get(key) == null || this.tagDictionary.defaultTags().get(key).getPayload().isEmpty())) {
            return this.tagDictionary.defaultTags().get(key);
        }
        return null;
    }

    @Override
    public final void cancel() {
        // Setting the flag first makes the fetch loop stop at its next tag and makes process
        // return without posting its own reply.
        this.cancelled = true;
        MessageHub hub = this.messageHub;
        MessageBuilder builder = new MessageBuilder();
        builder.id = this.currentRequest.getId();
        builder.sender = this.currentRequest.getSender();
        builder.recipient = this.currentRequest.getRecipient();
        builder.body = new CancelBody();
        hub.post(builder.build());
    }
}
