package com.zalratec.transaction;

import com.gardatia.response.ApduResponse2;
import com.zalratec.ids.Identifier;
import com.zalratec.process.ProcessMessageBuilder;

/** A transaction of a kernel: the profile of the kernel it runs on. */
public class BaseTransaction {
    /** The kernel's id and parameters; making it registers the kernel's process-message builder under its id. */
    public static final class Profile {
        private final Identifier kernelId;
        private final Object parameters;

        public Profile(Identifier kernelId, Object parameters) {
            this.kernelId = kernelId;
            this.parameters = parameters;
            ApduResponse2.builders.putIfAbsent(kernelId, new ProcessMessageBuilder());
        }

        public Identifier getKernelId() {
            return kernelId;
        }

        public Object getParameters() {
            return parameters;
        }
    }

    public final Profile profile;

    public BaseTransaction(Profile profile) {
        this.profile = profile;
    }
}
