/*
 * Holds directional transition rules as a map from a source state id to the list of target ids it
 * may move to. allow appends a target, and isAllowed answers whether a given source may move to a
 * given target, returning false for any source without rules.
 */
package com.s.statemachine;

import com.s.ids.Identifier;
import com.s.interning.Interner;
import com.s.tokens.InternedKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InteractionRules {
    private InternedKey context = Interner.keyFor(this);

    private Map<Identifier, List<Identifier>> allowed;

    public InteractionRules() {
        allowed = new HashMap<>();
    }

    public final void allow(Identifier stateId, Identifier targetId) {
        // Trace text is built but not emitted
        new StringBuilder(59).append("Allow interaction from ").append(stateId.name).append(" to ")
                .append(targetId.name);

        // Repeating the same pair appends a duplicate entry; isAllowed still just returns true.
        if (allowed.containsKey(stateId)) {
            allowed.get(stateId).add(targetId);
        } else {
            List<Identifier> tokenIds = new ArrayList<>();

            tokenIds.add(targetId);

            allowed.put(stateId, tokenIds);
        }
    }

    public final boolean isAllowed(Identifier currentState, Identifier receiverId) {
        // Nothing is allowed from a state without any rule
        if (!allowed.containsKey(currentState)) {
            new StringBuilder(48).append("interaction from ").append(currentState.name).append(" is not allowed");
            return false;
        }

        // Linear search in the list using Identifier.equals.
        return allowed.get(currentState).contains(receiverId);
    }
}
