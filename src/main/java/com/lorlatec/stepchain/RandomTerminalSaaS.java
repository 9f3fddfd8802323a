/*
 * Runs a fixed five-node sub-chain, in the order start, setup, read, check, end, under a
 * ContextSource by handing both to session.runSubflow. The public constructor supplies a new
 * TerminalContextSource as that source. randomSample is a separate static sampler that returns a
 * cached random int.
 */
package com.lorlatec.stepchain;

import com.lorlatec.chain.Chain;
import com.lorlatec.chain.ChainNode;
import com.s.ee.ActionStep;
import com.lorlatec.flow.ChainBuilder;
import com.lorlatec.flow.ContextSource;
import com.s.ee.TransactionSession;
import com.lorlatec.substep.CheckNode;
import com.lorlatec.substep.EndNode;
import com.lorlatec.substep.ReadNode;
import com.lorlatec.substep.SetupNode;
import com.lorlatec.substep.StartNode;
import com.lorlatec.terminal.TerminalContext;
import com.lorlatec.terminal.TerminalContextSource;

import java.util.Random;

public final class RandomTerminalSaaS implements ActionStep {
    public static int cachedValue;
    public static int counter;
    private final ContextSource<TerminalContext> contextSource;

    /**
     * The source can only be chosen from inside the class; outside code gets the
     * TerminalContextSource default through the public constructor.
     */
    private RandomTerminalSaaS(ContextSource<TerminalContext> contextSource) {
        super();

        this.contextSource = contextSource;
    }

    @Override
    public final void execute(Chain chain, Object session) {
        ActionStep.DefaultImpls.execute(this, chain, (TransactionSession) session);
    }

    public RandomTerminalSaaS() {
        this((ContextSource)(new TerminalContextSource()));
    }

    @Override
    public final void handle(TransactionSession session) {
        // A fresh builder and fresh node instances are created on each call. Unlike the other
        // steps, handle calls neither proceed nor complete itself; it only starts the subflow.
        session.runSubflow(this.contextSource, (Chain) new ChainBuilder().add((ChainNode) (new StartNode())).add((ChainNode)(new SetupNode())).add((ChainNode)(new ReadNode())).add((ChainNode)(new CheckNode())).add((ChainNode)(new EndNode())));
    }

    // Returns a cached random value that is refreshed once every 9580299 calls.
    public static int randomSample() {
        // The first call (counter 0) draws a new value, and the following 9580298 calls return the
        // cached one.
        int remainder = counter % 9580299;
        counter++;
        if (remainder != 0) {
            return cachedValue;
        }
        // A new Random is created for each refresh, and the result lies between 0 inclusive and
        // 1116458445 exclusive.
        return cachedValue = new Random().nextInt(1116458445);
    }
}
