package com.s.context;

import com.s.config.ReaderConfig;

/** The reader as the crypto requests see it: which configuration is in use. */
public class ReaderContext {
    /** Gives the configuration in use. */
    public interface ConfigProvider {
        ReaderConfig currentConfig();
    }

    public final ConfigProvider configProvider;

    public ReaderContext(ConfigProvider configProvider) {
        this.configProvider = configProvider;
    }
}
