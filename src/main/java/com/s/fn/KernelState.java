package com.s.fn;

import com.gardatia.response.ApduResponse2;
import com.s.ep.Payload;
import com.s.keys.MessageKey;
import com.s.responses.KernelResponseFactory;
import com.s.session.StepContext;
import com.s.settings.KernelSettings;

import java.util.function.Supplier;

/**
 * The state of the kernel's first card steps (PDOL, GET PROCESSING OPTIONS, its response): the
 * kernel's data, the application selected, and the steps that follow.
 */
public final class KernelState implements StepContext, KernelSettings {
    /**
     * The kernel's own data: four data objects whose value depends on the mode the card and the
     * kernel agree on (EMV or mag-stripe), the key of its response builder, and the channel to the
     * card. Making it registers the kernel's response builder under its key.
     */
    public static final class KernelData {
        private final int[] tags;
        private final Payload[] emvValues;
        private final Payload[] magstripeValues;
        private final MessageKey builderKey;
        private final Object channel;

        public KernelData(int[] tags, Payload[] emvValues, Payload[] magstripeValues, MessageKey builderKey,
                          Object channel) {
            this.tags = tags;
            this.emvValues = emvValues;
            this.magstripeValues = magstripeValues;
            this.builderKey = builderKey;
            this.channel = channel;
            ApduResponse2.builders.putIfAbsent(builderKey, new KernelResponseFactory());
        }

        public int firstTag() { return tags[0]; }

        public int secondTag() { return tags[1]; }

        public int thirdTag() { return tags[2]; }

        public int fourthTag() { return tags[3]; }

        public Payload firstEmvValue() { return emvValues[0]; }

        public Payload secondEmvValue() { return emvValues[1]; }

        public Payload thirdEmvValue() { return emvValues[2]; }

        public Payload fourthEmvValue() { return emvValues[3]; }

        public Payload firstMagstripeValue() { return magstripeValues[0]; }

        public Payload secondMagstripeValue() { return magstripeValues[1]; }

        public Payload thirdMagstripeValue() { return magstripeValues[2]; }

        public Payload fourthMagstripeValue() { return magstripeValues[3]; }

        public MessageKey getBuilderKey() { return builderKey; }

        public Object getChannel() { return channel; }
    }

    /** The application selected. */
    public static final class Application {
        private final Payload aid;

        public Application(Payload aid) {
            this.aid = aid;
        }

        public Payload getAid() {
            return aid;
        }
    }

    /** The steps that follow each outcome of these steps. */
    public static final class Steps {
        private final Supplier<Object> afterProcessingOptions;
        private final Supplier<Object> afterTimeout;
        private final Supplier<Object> afterRestart;

        public Steps(Supplier<Object> afterProcessingOptions, Supplier<Object> afterTimeout,
                     Supplier<Object> afterRestart) {
            this.afterProcessingOptions = afterProcessingOptions;
            this.afterTimeout = afterTimeout;
            this.afterRestart = afterRestart;
        }

        public Object afterProcessingOptions() { return afterProcessingOptions.get(); }

        public Object afterTimeout() { return afterTimeout.get(); }

        public Object afterRestart() { return afterRestart.get(); }
    }

    public final KernelData kernelData;
    public final Application application;
    public final Steps steps;

    public KernelState(KernelData kernelData, Application application, Steps steps) {
        this.kernelData = kernelData;
        this.application = application;
        this.steps = steps;
    }
}
