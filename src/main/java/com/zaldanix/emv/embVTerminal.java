package com.zaldanix.emv;

import com.gardatia.response.ApduResponse2;
import com.gardatia.tags.AidProfile;
import com.gardatia.tags.ParameterKey;
import com.gardatia.tags.TreeNode;
import com.s.ep.Payload;
import com.zaldanix.env.TerminalState;
import com.zaldanix.process.ProcessMessageBuilder;
import com.zaldanix.step.StepId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The entry point's terminal state: the PPSE entries and the terminal's profiles, the candidate
 * list built from them, the application selected, the card peer, the route to the kernel, and
 * the states it goes through.
 */
public final class embVTerminal extends TerminalState {
    /** The candidate list: directory entries with the profile they matched, in order of priority. */
    public static final class Candidates {
        public final List<ParameterKey> entries = new LinkedList<>();
        public final Map<ParameterKey, AidProfile> profilesByEntry = new HashMap<>();

        public void add(ParameterKey entry, AidProfile profile) {
            if (!profilesByEntry.containsKey(entry)) {
                entries.add(entry);
            }
            profilesByEntry.put(entry, profile);
        }

        public ParameterKey takeNext() {
            return entries.remove(0);
        }
    }

    /** The card the entry point talks to. */
    public static final class Peer {
        private final Object endpoint;
        private final Object address;

        public Peer(Object endpoint, Object address) {
            this.endpoint = endpoint;
            this.address = address;
        }

        public Object getEndpoint() { return endpoint; }

        public Object getAddress() { return address; }
    }

    /** The route to the kernel; making it registers the kernel's process-message builder under its type. */
    public static final class Route {
        private final Object id;
        private final StepId kernelType;

        public Route(Object id, StepId kernelType) {
            this.id = id;
            this.kernelType = kernelType;
            ApduResponse2.builders.putIfAbsent(kernelType, new ProcessMessageBuilder());
        }

        public Object getId() { return id; }

        public StepId getKernelType() { return kernelType; }
    }

    /** The states of the entry point. */
    public static final class States {
        private final StepId selectAid = new StepId("SELECT_AID");
        private final StepId candidateList = new StepId("CANDIDATE_LIST");
        private final StepId completed = new StepId("COMPLETED");

        public StepId selectAidState() { return selectAid; }

        public StepId candidateListState() { return candidateList; }

        public StepId completedState() { return completed; }
    }

    public final Candidates candidates = new Candidates();
    public final States states = new States();
    public final Peer peer;
    public final Route route;
    public final TreeNode transactionTypeTag;
    public ParameterKey selectedEntry;
    public Payload holdTime = Payload.allocate(3);
    public List<AidProfile> profiles = new ArrayList<>();
    public List<TreeNode> directoryEntries = new ArrayList<>();
    public List<TreeNode> ppseEntries = new ArrayList<>();
    public boolean outcomePending;

    public embVTerminal(Peer peer, Route route, TreeNode transactionTypeTag) {
        this.peer = peer;
        this.route = route;
        this.transactionTypeTag = transactionTypeTag;
    }
}
