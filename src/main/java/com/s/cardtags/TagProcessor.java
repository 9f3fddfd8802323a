/*
 * Filters the tags read from an APDU response, checks them against the terminal and card stores,
 * and returns the list a processing step will act on. For a response that is not synthetic, it
 * drops known-origin tags outside the card-source set, rejects tags whose value is already held in
 * the terminal store, and resolves unknown-origin tags against the card store. It also records the
 * read tags in the terminal store as one tag-length-value buffer. A synthetic response skips
 * filtering and recording, and one read through a PassthroughTagSource is returned as read. A
 * failure during collection ends as a TagProcessingException or as the rethrown reflective
 * failure.
 */
package com.s.cardtags;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.s.ep.Payload;
import com.s.data.DataManager;
import com.s.ej.LoopState;
import com.s.errors.TagProcessingException;
import com.s.reflect.MethodCache;
import com.gardatia.response.ApduResponse2;
import com.s.sources.PassthroughTagSource;
import com.s.sources.TagSource;
import com.s.tags.NodeInfo;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TagProcessor {
    /**
     * Passed as the second int argument, together with each character, to the cached method in
     * decodeString.
     */
    private static int decodeKey = 691504787;
    private final InternedKey internedKey = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
    private final DataManager terminalStore;
    private final TagSource source;
    private final DataManager cardStore;

    public TagProcessor(DataManager dataManager, DataManager transactionDataManager, TagSource tagsSource) {
        this.terminalStore = dataManager;
        this.source = tagsSource;
        this.cardStore = transactionDataManager;
    }

    public final List<TreeNode> collectTags(ApduResponse2 commonResponse) throws TagProcessingException {
        List<TreeNode> tags = this.source.readTags(commonResponse);
        try {
            if (!commonResponse.isSynthetic()) {
                // Drop tags that are neither unknown nor allowed to come from the card
                List<Integer> cardSourceTagsWithUnknownTLC = TagFactory.cardSourceTags();
                Iterator<TreeNode> iterator = tags.iterator();
                while (iterator.hasNext()) {
                    TreeNode nodeInfo = iterator.next();
                    if (nodeInfo.getOrigin() != NodeInfo.Origin.UNKNOWN && !cardSourceTagsWithUnknownTLC.contains(Integer.valueOf(nodeInfo.getTag()))) {
                        Payload btprOfTag = Payload.ofInt(nodeInfo.getTag());
                        new StringBuilder(48).append("Tag is not card source object : ").append(btprOfTag.toHex());
                        iterator.remove();
                    }
                }
                // Runs after the origin filter, so only tags that survived it can trigger the
                // duplicate error.
                verifyNoDuplicates(tags);
                List<TreeNode> tags2 = resolveTags(tags);
                List<TreeNode> unknownTags = new ArrayList<>();
                // An empty payload is first pushed under the same tag that carries the
                // tag-length-value buffer, so when no tag qualifies, only this empty entry is
                // pushed.
                this.terminalStore.push(TagFactory.create(-16777179, Payload.allocate(0)));
                Iterator<TreeNode> iterator2 = tags2.iterator();
                while (iterator2.hasNext()) {
                    TreeNode nodeInfo2 = iterator2.next();
                    // The buffer list is filled before unknown-origin tags are pruned below, so a
                    // tag dropped from the returned list can still appear in the buffer; only tag
                    // 40779 is left out.
                    if (nodeInfo2.getTag() != 40779) {
                        unknownTags.add(nodeInfo2);
                    }
                    if (nodeInfo2.getOrigin() == NodeInfo.Origin.UNKNOWN) {
                        TreeNode existingNode = this.cardStore.get(nodeInfo2.getTag());
                        // Unknown-origin tags are kept only when the card store holds the same tag
                        // with CARD origin. For example, an unknown tag with no card store entry
                        // passes resolveTags unchanged but is removed here.
                        if (existingNode == null || existingNode.getOrigin() != NodeInfo.Origin.CARD) {
                            iterator2.remove();
                        }
                    }
                }
                if (!unknownTags.isEmpty()) {
                    // Encode each tag as tag, length and value
                    Payload unknownTagsBuffer = Payload.allocate(0);
                    for (TreeNode unknownTag : unknownTags) {
                        unknownTagsBuffer.append(Payload.ofInt(unknownTag.getTag()));
                        // Each entry is written as the tag, then its payload length, then the
                        // payload bytes, in list order.
                        unknownTagsBuffer.append(Payload.ofInt(unknownTag.getPayload().length()));
                        unknownTagsBuffer.append(unknownTag.getPayload());
                    }
                    new StringBuilder(81).append("pushUnknownCardTagsToDataManager Unknown tags returned by card = ").append(Payload.copyOf(unknownTagsBuffer).toHex());
                    this.terminalStore.push(TagFactory.create(-16777179, unknownTagsBuffer));
                }
            } else if (!(this.source instanceof PassthroughTagSource)) {
                verifyNoDuplicates(tags);
                tags = resolveTags(tags);
            }
            return tags;
        } catch (Exception e) {
            String message;
            try {
                long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                int offset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 167;
                int length = (ViewConfiguration.getTouchSlop() >> 8) + 10;
                int rotation = 3 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                Object[] decoded = new Object[1];
                decodeString(false, offset, "", length, rotation, decoded);
                // Reads the exception's message through a reflectively resolved Throwable method
                message = (String) Throwable.class.getMethod((String) decoded[0], (Class<?>[]) null).invoke(e, (Object[]) null);
            } catch (Throwable reflectionError) {
                // If the reflective lookup or call fails, its cause (or the failure itself)
                // escapes unchecked through sneakyThrow instead of becoming a
                // TagProcessingException.
                Throwable cause = reflectionError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reflectionError);
            }
            // Any exception from the try block, including one from verifyNoDuplicates, is replaced
            // by a new TagProcessingException built from the text read above.
            throw new TagProcessingException(message);
        }
    }

    /**
     * Builds a new list in input order. Known-origin tags and unknown tags missing from the card
     * store are copied as they are. An unknown tag found in the card store is kept only if it
     * carries a non-empty payload, and is then rebuilt with the card store's tag, format and
     * origin but its own payload.
     */
    private List<TreeNode> resolveTags(List<TreeNode> tagsToSend) {
        List<TreeNode> unknownTags = new ArrayList<>();
        for (TreeNode tag : tagsToSend) {
            if (tag.getOrigin() == NodeInfo.Origin.UNKNOWN) {
                TreeNode tagFromCard = this.cardStore.get(tag.getTag());
                if (tagFromCard != null) {
                    if (tag.getPayload() != null && !tag.getPayload().isEmpty()) {
                        TreeNode cardNodeInfo = new TreeNode(new NodeInfo(tagFromCard.getTag(), tagFromCard.getFormat(), tagFromCard.getOrigin()), tag.getPayload());
                        unknownTags.add(cardNodeInfo);
                        // The card store is filled only when its entry is CARD-origin and has no
                        // value yet. For example, an empty CARD entry for a tag gains the card's
                        // payload, while a non-empty entry is left unchanged.
                        boolean doesTagNeedToBePushedToDm = tagFromCard.getOrigin() == NodeInfo.Origin.CARD && (tagFromCard.getPayload() == null || tagFromCard.getPayload().isEmpty());
                        if (doesTagNeedToBePushedToDm) {
                            this.cardStore.put(cardNodeInfo);
                        }
                    }
                } else {
                    unknownTags.add(tag);
                }
            } else {
                unknownTags.add(tag);
            }
        }
        return unknownTags;
    }

    // Decodes an obfuscated string into result[0]; helper methods are resolved reflectively
    private static void decodeString(boolean reverse, int offset, String encoded, int length, int rotation, Object[] result) {
        try {
            // Each position is shifted by offset, transformed through the cached method with
            // decodeKey, and then the state is advanced by a second cached method; a failure from
            // either breaks out of the loop.
            char[] encodedChars = encoded != null ? encoded.toCharArray() : null;
            LoopState state = new LoopState();
            char[] decodedChars = new char[length];
            state.index = 0;
            Throwable failure;
            decode:
            while (true) {
                if (state.index >= length) {
                    // Rotates the result left by rotation positions: with length 5 and rotation 2,
                    // "abcde" becomes "cdeab".
                    if (rotation > 0) {
                        state.shift = rotation;
                        char[] copy = new char[length];
                        System.arraycopy(decodedChars, 0, copy, 0, length);
                        System.arraycopy(copy, 0, decodedChars, length - state.shift, state.shift);
                        System.arraycopy(copy, state.shift, decodedChars, 0, length - state.shift);
                    }
                    // Reversal runs after rotation, and the same state-advancing method is called
                    // once per reversed character.
                    if (reverse) {
                        char[] reversed = new char[length];
                        state.index = 0;
                        while (state.index < length) {
                            reversed[state.index] = decodedChars[length - state.index - 1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = state;
                                args[0] = state;
                                Object method = MethodCache.get(-749893744);
                                if (method == null) {
                                    int id = TextUtils.lastIndexOf("", '0') + 91996;
                                    float scrollFriction = ViewConfiguration.getScrollFriction();
                                    method = MethodCache.resolve(id,
                                            (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) - 1),
                                            ExpandableListView.getPackedPositionChild(0L) + 23, -1938379612, false, "",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                failure = e;
                                break decode;
                            }
                        }
                        decodedChars = reversed;
                    }
                    result[0] = new String(decodedChars);
                    return;
                }
                state.current = encodedChars[state.index];
                decodedChars[state.index] = (char) (offset + state.current);
                int position = state.index;
                char c = decodedChars[position];
                int key = decodeKey;
                char charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = key;
                    args[0] = (int) c;
                    Object method = MethodCache.get(1843468431);
                    if (method == null) {
                        int id = 64785 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                        float maxVolume = AudioTrack.getMaxVolume();
                        method = MethodCache.resolve(id, (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1)),
                                Color.argb(0, 0, 0, 0) + 35, 853160891, false, "", new Class[]{int.class, int.class});
                    }
                    // The cached method is resolved once and reused, and its Character result
                    // replaces the shifted character at this position.
                    charValue = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    failure = e;
                    break;
                }
                decodedChars[position] = charValue;
                try {
                    Object[] args = new Object[2];
                    args[1] = state;
                    args[0] = state;
                    Object method = MethodCache.get(-749893744);
                    if (method == null) {
                        int id = -16685221 - Color.rgb(0, 0, 0);
                        char kind = (char) (ViewConfiguration.getTouchSlop() >> 8);
                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                        method = MethodCache.resolve(id, kind,
                                22 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1),
                                -1938379612, false, "", new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                    continue;
                } catch (Throwable e) {
                    failure = e;
                }
                break;
            }
            // Only a failure leaves the loop; the cause is preferred when present, so an
            // invocation wrapper is unwrapped before rethrowing.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Fails on the first tag whose terminal store entry has a non-empty payload; tags with no
     * entry or an empty payload pass.
     */
    private void verifyNoDuplicates(List<TreeNode> tagsToSend) throws TagProcessingException {
        for (TreeNode tag : tagsToSend) {
            if (this.terminalStore.get(tag.getTag()) != null && this.terminalStore.get(tag.getTag()).getPayload() != null && !this.terminalStore.get(tag.getTag()).getPayload().isEmpty()) {
                StringBuilder sb = new StringBuilder(54);
                String sb2 = sb.append("Tag already present in Data Manager : ").append(Payload.ofInt(tag.getTag())).toString();
                throw new TagProcessingException(sb2);
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The method never returns normally; its RuntimeException return type lets callers write
        // throw sneakyThrow(...) so the compiler treats the path as ending, while the unchecked
        // cast lets checked throwables pass undeclared.
        throw (T) thrown;
    }
}
