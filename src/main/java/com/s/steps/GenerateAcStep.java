/*
 * Decides which application cryptogram to request and whether to ask for CDA. It writes that
 * choice into terminal tag 14647572 through configureAc, then sends a GENERATE AC command carrying
 * terminal tags 14647559 and 14647572 and waits for the reply. When CDA is disabled in terminal
 * tag -16777197, CDA is not requested. When the on-device CVM flag of tag 149 is set, CDA is not
 * requested either, and the request may be switched to online. Otherwise CDA is requested, unless
 * an AAC is asked for and the card does not report CDA support.
 */
package com.s.steps;

import com.s.base.BaseKernelHandler;
import com.s.callbacks.StepCallback;
import com.s.commands.Command;
import com.s.fc.ReaderContext;
import com.s.data.KernelDataStores;
import com.s.data.TagCollection;
import com.s.kernel.ProcessingContext;
import com.s.kernel.ProcessorKernel;
import com.s.messages.KernelMessage;
import com.s.tags.AcTypeTag;
import com.gardatia.tags.AidProfile;
import com.s.tags.ApplicationCapabilities;
import com.s.tags.ApplicationInterchangeProfile;
import com.gardatia.tags.FlagRecord;
import com.s.tags.ReferenceControlParameter;
import com.gardatia.tags.SdaCallback;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.TerminalCapabilities;
import com.s.tokens.InternedKey;

public final class GenerateAcStep extends BaseKernelHandler {
	private TagCollection terminalStore;
	private TagCollection secondStore;
	private TagCollection cardStore;

	public GenerateAcStep(final ProcessorKernel processorKernel) {
		super(processorKernel);
		terminalStore = ((KernelDataStores) kernel.getDataStores()).getTerminalStore();
		secondStore = ((KernelDataStores) kernel.getDataStores()).getResponseStore();
		cardStore = ((KernelDataStores) kernel.getDataStores()).getCardStore();
	}

	@Override
	public final void process(final KernelMessage connect, final ProcessingContext terminal,
			final StepCallback dashboard) {
		InternedKey primaryStore = keyHandle;
		ReaderContext readerContext = (ReaderContext) terminal;

		SdaCallback selectKernel = (SdaCallback) 
				terminalStore.get(149);
		AcTypeTag termCap = (AcTypeTag) terminalStore
				.get(-16777204);
		TerminalCapabilities transactionCap = (TerminalCapabilities) terminalStore.get(-16777197);
		ApplicationCapabilities deviceInfo = (ApplicationCapabilities) secondStore
				.get(40797);

		if (!transactionCap
				.isCdaEnabled()) {
			primaryStore = keyHandle;
			configureAc(termCap, false);
		} else {
			if (selectKernel
					.isOnDeviceCvmFlagSet()) {
				primaryStore = keyHandle;
				ApplicationInterchangeProfile obCap = 
						(ApplicationInterchangeProfile) secondStore.get(130);

				// Online is requested only when card tag 14647579 reports enabled and response tag
				// 130 supports on-device CVM.
				boolean isSignMode = (((FlagRecord) cardStore
						.get(14647579))
						.isSdkEnabled())
						&& (obCap.isOnDeviceCvmSupported());

				primaryStore = keyHandle;

				if (isSignMode) {
					primaryStore = keyHandle;
					termCap.requestOnline();
				}
				configureAc(termCap, false);

			} else {
				primaryStore = keyHandle;

				// Example: with CDA enabled, the on-device flag clear, an AAC requested and
				// response tag 40797 absent, CDA is not requested. A non-AAC type always requests
				// CDA on this branch.
				if (termCap.isAac()) {
					primaryStore = keyHandle;

					boolean isCdAsupported = (deviceInfo != null && deviceInfo
							.isCdaSupported());

					configureAc(termCap, isCdAsupported);
				} else {
					configureAc(termCap, true);
				}
			}
		}

		// Every branch above calls configureAc exactly once, so tag 14647572 read here holds the
		// choice just made.
		AidProfile dataTlvTree = new AidProfile();
		dataTlvTree.add(terminalStore.get(14647559));
		dataTlvTree.add(terminalStore.get(14647572));

		sendCommand(Command.GENERATE_AC, readerContext.channel.getCommandChannel(), readerContext,
				readerContext.messageConfig.getSessionId(), dataTlvTree);

		// process ends after registering the expected response id; the card's reply is not handled
		// in this method.
		dashboard.awaitResponse(readerContext.expectedResponse.getId());
		primaryStore = keyHandle;
	}

	/**
	 * Builds a new tag 14647572 holding the AC type from the given tag and the CDA request flag,
	 * and stores it in the terminal store for the command. The parameter named kernel shadows the
	 * inherited field of that name.
	 */
	private void configureAc(AcTypeTag kernel, boolean execCda) {
		ReferenceControlParameter tag9F1A = (ReferenceControlParameter) TagFactory
				.create(14647572);
		tag9F1A.setAcType(kernel.getValue());
		tag9F1A.setCdaRequested(execCda);
		terminalStore.put(tag9F1A);
	}

}
