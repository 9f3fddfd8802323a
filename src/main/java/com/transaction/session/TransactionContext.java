package com.transaction.session;

import android.os.SystemClock;

import common.emv.configuration.ApplicationConfiguration;
import common.emv.configuration.EntryConfigurationData;
import common.emv.kernel.Kernel;
import common.emv.kernel.TransactionData;

import java.util.Arrays;

/** Transaction context built from the application configuration. */
public class TransactionContext {
  /**
   * Constructor.
   *
   * @param transactionType The type of the transaction.
   */
  public TransactionContext(String name, String version, Kernel kernel,
      ApplicationConfiguration configuration, TransactionData.TransactionType transactionType) {
    this.name = name;
    this.version = version;
    this.kernel = kernel;
    this.configuration = configuration;
    // This stays false unless the entry configuration sets it.
    extendedSelectionSupported = false;

    // Get the terminal transaction qualifiers and selection data from the configuration based
    // on the transaction type.
    EntryConfigurationData entryConfigurationData =
        configuration.getEntryConfigurationData(transactionType);
    byte[] terminalTransactionQualifier = null;
    // If there is no entry data for this transaction type, the qualifiers and the AID list stay
    // null.
    if (null != entryConfigurationData) {
      if (null != configuration.getEntryConfigurationData(transactionType).
          getTerminalTransactionQualifier()) {
        terminalTransactionQualifier =
            configuration.getEntryConfigurationData(transactionType).
                getTerminalTransactionQualifier();
      }
      // This returns an object that may be null, so the check keeps the unboxing from throwing and
      // leaves the default false in place.
      if (null != configuration.getEntryConfigurationData(transactionType).
          isExtendedSelectionSupport()) {
        this.extendedSelectionSupported =
            configuration.getEntryConfigurationData(transactionType).isExtendedSelectionSupport();
      }
      if (null != configuration.getEntryConfigurationData(transactionType).
          getListOfSupportedAidsForNonPPSE()) {
        this.supportedAidsForNonPpse =
            configuration.getEntryConfigurationData(transactionType).getListOfSupportedAidsForNonPPSE();
      }
    }
    // Copying means later changes to the configuration's array do not change this context's
    // qualifiers.
    this.terminalTransactionQualifier = (null != terminalTransactionQualifier)
        ? Arrays.copyOf(terminalTransactionQualifier, terminalTransactionQualifier.length) : null;
    this.position = 0;
  }

  /**
   * Returns the elapsed time from an arbitrary base.
   * Optimised to avoid calling native code and hence is less accurate.
   *
   * @return Number of milliseconds since an arbitrary time base.
   */
  public static int getElapsedTimeCached() {
    // Only calls where the counter is a multiple of this constant read the clock. The first call
    // (counter zero) always reads it, and every other call returns the cached value, which can lag
    // behind real time.
    if ((callCount++ % 0x767980) != 0) {
      return cachedElapsedTime;
    }
    cachedElapsedTime = (int) SystemClock.elapsedRealtime();
    return cachedElapsedTime;
  }

  /** Application name. */
  public final String name;
  /** Application version. */
  public final String version;
  /** Active kernel. */
  public final Kernel kernel;
  /** Terminal configuration. */
  public final ApplicationConfiguration configuration;
  /** Position, reset to zero on creation. */
  public int position;
  /** Whether extended selection is supported or not. */
  public boolean extendedSelectionSupported;
  /** EMV kernel terminal transaction qualifiers. */
  public byte[] terminalTransactionQualifier;
  /** Supported AIDs for non-PPSE selection method. */
  public String supportedAidsForNonPpse;
  /** Optimisation - Reference to most recently calculated elapsed time. */
  public static int cachedElapsedTime;
  /** Optimisation - Counter of calls used to decide when to refresh the elapsed time. */
  public static int callCount;
}
