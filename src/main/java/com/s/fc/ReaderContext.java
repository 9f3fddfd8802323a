package com.s.fc;

import com.gardatia.tags.TreeNode;
import com.s.kernel.ProcessingContext;
import com.s.keys.CaPublicKey;
import com.s.routing.MessageType;
import com.zalratec.cert.PublicKeyCertificate;

import java.util.ArrayList;
import java.util.List;

/**
 * The context of a card session's last steps: where the commands go and the messages are
 * addressed, the response awaited, what the card sent in answer to GENERATE AC, and the keys
 * offline data authentication recovers (cleared when the transaction ends).
 */
public class ReaderContext implements ProcessingContext {
    /** The session the messages belong to. */
    public static final class MessageConfig {
        private final int sessionId;

        public MessageConfig(int sessionId) {
            this.sessionId = sessionId;
        }

        public MessageType getOutcomeType() {
            return MessageType.OUTCOME;
        }

        public MessageType getUiRequestType() {
            return MessageType.UI_REQUEST;
        }

        public int getSessionId() {
            return sessionId;
        }
    }

    /** Where commands for the card and messages for the display go. */
    public static final class Channel {
        private final Object commandChannel;
        private final Object address;

        public Channel(Object commandChannel, Object address) {
            this.commandChannel = commandChannel;
            this.address = address;
        }

        public Object getCommandChannel() {
            return commandChannel;
        }

        public Object getAddress() {
            return address;
        }
    }

    /** The response the step waits for. */
    public static final class ExpectedResponse {
        private final int id;

        public ExpectedResponse(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }
    }

    public final MessageConfig messageConfig;
    public final Channel channel;
    public final ExpectedResponse expectedResponse;
    public final List<TreeNode> receivedTags = new ArrayList<>();
    public final List<TreeNode> records = new ArrayList<>();
    public CaPublicKey caPublicKey;
    public PublicKeyCertificate issuerPublicKey;
    public PublicKeyCertificate iccPublicKey;
    public boolean issuerCertificateRevoked;

    public ReaderContext(MessageConfig messageConfig, Channel channel, ExpectedResponse expectedResponse) {
        this.messageConfig = messageConfig;
        this.channel = channel;
        this.expectedResponse = expectedResponse;
    }
}
