package com.s.terminaldata;

/** The environment of the reader's state processor: the terminal's configuration. */
public final class TerminalEnvironment {
    /** The terminal's configuration. */
    public static final class Configuration {
        private final TerminalDataManager dataManager;

        public Configuration(TerminalDataManager dataManager) {
            this.dataManager = dataManager;
        }

        public TerminalDataManager getDataManager() {
            return dataManager;
        }
    }

    private final Configuration configuration;

    public TerminalEnvironment(Configuration configuration) {
        this.configuration = configuration;
    }

    public Configuration getConfiguration() {
        return configuration;
    }
}
