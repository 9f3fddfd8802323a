/*
 * Builds and dispatches the final transaction outcome. When response tag 57163 is present and
 * active, it first sends a UI request whose message comes from the table in terminal tag 14647601.
 * It then sends an END_APPLICATION outcome with restart point B and a UI request on restart.
 * Otherwise the cryptogram information in tag 40743, the PIN status in card tag 156 and the
 * decline rules choose an outcome status and a matching display message. Both paths reset and fill
 * the shared TransactionController, build the outcome TLV from it and finish through sendOutcome,
 * which dispatches, completes the step and clears the keys held on the context.
 */
package com.s.steps;

import com.s.builders.MessageBuilders;
import com.s.callbacks.StepCallback;
import com.s.fc.ReaderContext;
import com.s.data.KernelDataStores;
import com.s.data.OutcomeTlvBuilder;
import com.s.data.TagCollection;
import com.gardatia.outcome.TransactionController;
import com.s.flow.KernelStep;
import com.s.kernel.ProcessingContext;
import com.s.kernel.ProcessorKernel;
import com.s.messages.KernelMessage;
import com.s.outcome.Cvm;
import com.s.outcome.MessageIdentifier;
import com.zalratec.outcome.OutcomeStatus;
import com.s.outcome.StartPoint;
import com.s.outcome.UiStatus;
import com.s.outcomemessages.OutcomeMessageBuilder;
import com.s.routing.MessageType;
import com.gardatia.tags.AidProfile;
import com.s.tags.CryptogramInformation;
import com.s.tags.DeviceTypeTag;
import com.gardatia.tags.EncodedTable;
import com.s.tags.InteractionIndicator;
import com.s.tags.InterfaceCapabilities;
import com.s.tags.PinStatus;
import com.gardatia.tags.TagFactory;
import com.gardatia.tags.UiRequestData;
import com.s.tokens.InternedKey;
import com.s.uirequests.UiRequestMessageBuilder;
import com.s.ep.Payload;

import java.util.Objects;

public final class OutcomeStep implements KernelStep {
	private final InternedKey keyHandle = InternedKey.create("ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
	private final ProcessorKernel processorKernel;
	
	private final TagCollection terminalStore;
	private final TagCollection responseStore;
	private final TagCollection cardStore;
	/**
	 * Controller shared through the kernel data stores and also used by CdaVerificationStep, so
	 * each outcome resets its parameters before filling them.
	 */
	private final TransactionController controller;

	public OutcomeStep(ProcessorKernel processorKernel)
	{
	    this.processorKernel = processorKernel;
		terminalStore = ((KernelDataStores) processorKernel.getDataStores()).getTerminalStore();
		responseStore = ((KernelDataStores) processorKernel.getDataStores()).getResponseStore();
	    this.cardStore = ((KernelDataStores) processorKernel.getDataStores()).getCardStore();
	    this.controller = ((KernelDataStores) processorKernel.getDataStores()).controller;
	}

	@Override
	public final void process(final KernelMessage connect, final ProcessingContext terminal, final StepCallback dashboard)
	{
	    ReaderContext ctx = (ReaderContext) terminal;
        InteractionIndicator AcType = (InteractionIndicator) responseStore.get(57163);

	    Objects.nonNull(AcType);
	    if (AcType != null && AcType.isActive())
	    {
            OutcomeState builder = this.new OutcomeState(OutcomeStatus.END_APPLICATION, StartPoint.B);
            
            // The indicator's bytes are the lookup key. If the table has no entry, outcome, value
            // and status stay null and the UI request is sent with those nulls.
            byte[] acType = ((InteractionIndicator) responseStore.get(57163)).getPayload().getBytes();
            MessageIdentifier msgIdentifier = ((EncodedTable) terminalStore.get(14647601)).lookup(acType);
            
            if (msgIdentifier != null)
            {
                 Payload payLoad = cardStore.get(14647597).getPayload();
                 UiStatus status = UiStatus.NOT_READY;
                 builder.value = payLoad;
                 builder.outcome = msgIdentifier;
                 builder.status = status;
            }
            
            TransactionController responseBuilder = this.controller;
            UiStatus status = builder.status;
            MessageIdentifier message = builder.outcome;
            Payload payload = builder.value;
    
            UiRequestData requestData = (UiRequestData) TagFactory.create(14647574);
            requestData.setValue(payload);
            requestData.setMessage(message);
            requestData.setStatus(status);
            // Only the language preference is kept from the controller's current UI request; it is
            // read before resetUiRequest runs below.
            requestData.setLanguagePreference(responseBuilder.uiRequest.getLanguagePreference());

            MessageType sdkConnect = ctx.messageConfig.getUiRequestType();
            
            if (MessageBuilders.registry.containsKey(sdkConnect))
            {
                UiRequestMessageBuilder resBuilder = (UiRequestMessageBuilder) MessageBuilders.registry
                    .get(sdkConnect);
                KernelMessage response = resBuilder.build(ctx.messageConfig.getSessionId(), 
                        ctx.channel.getAddress(), requestData);
                
                // The UI request is dispatched first. The outcome sent afterward sets the
                // UI-request-on-restart flag, where the other path sets the on-outcome flag.
                processorKernel.dispatch(response);
                
                responseBuilder = this.controller;
                OutcomeStatus outcomeStatus = builder.outcomeStatus;
                StartPoint terminalEntity = builder.start;
                status = UiStatus.READY_TO_READ;
                message = builder.outcome;
                payload = Payload.fromInt(3);
                
                responseBuilder.resetOutcomeParameters();
                responseBuilder.resetUiRequest();
                responseBuilder.outcomeParameters.setStatus(outcomeStatus);
                responseBuilder.outcomeParameters.setStart(terminalEntity);
                responseBuilder.outcomeParameters.setUiRequestOnRestartPresent(true);
                responseBuilder.uiRequest.setValue(payload);
                responseBuilder.uiRequest.setMessage(message);
                responseBuilder.uiRequest.setStatus(status);
                
                OutcomeTlvBuilder commandBuilder = responseBuilder.outcomeBuilder;
                // The builder takes the freshly filled parameters before build, so the TLV carries
                // this outcome and not older values.
                commandBuilder.outcomeParameters = responseBuilder.outcomeParameters;

                AidProfile outcomeTlv = commandBuilder.withDiscretionaryData(responseBuilder.discretionaryData)
                    .withUiRequest(responseBuilder.uiRequest)
                    .withDataRecord(responseBuilder.dataRecord).build();

                // This path sends no result TLV, unlike the true passed on the other path.
                sendOutcome(outcomeTlv, ctx, dashboard, false);
            }
            
            else
            {
                // Without a UI request builder nothing is dispatched and sendOutcome is never
                // reached.
                throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
            }
            
	    }
	    
	    else
	    {
	        CryptogramInformation onlineIndicator = (CryptogramInformation) responseStore
	            .get(40743);

	        // Tests run in this order: approved, online requested, fallback condition, otherwise
	        // end application. Example: not approved, not online, PIN blocked and a valid device
	        // type present gives DECLINED. The same case with no device type and contact supported
	        // gives TRY_ANOTHER_INTERFACE.
	        OutcomeState builder = this.new OutcomeState((onlineIndicator.isApproved()
	                ? OutcomeStatus.APPROVED : (onlineIndicator.isOnlineRequested())
	                    ? OutcomeStatus.ONLINE_REQUEST : (hasFallbackCondition())
	                        ? (isDeclineRequired())
	                            ? OutcomeStatus.DECLINED : OutcomeStatus.TRY_ANOTHER_INTERFACE
	                            : OutcomeStatus.END_APPLICATION), StartPoint.NA);
    
	        onlineIndicator = (CryptogramInformation) responseStore.get(40743);
	        
	        // Message selection repeats the same order, so the message matches the status:
	        // DECLINED pairs with DECLINED, and TRY_ANOTHER_INTERFACE pairs with INSERT_CARD.
	        if (onlineIndicator.isApproved())
	        {
	            // The CVM is read from the controller before resetOutcomeParameters runs below, so
	            // it is the value present when this step starts.
	            boolean isSignatureSupported = controller.outcomeParameters.getCvm() == Cvm.OBTAIN_SIGNATURE;
	            MessageIdentifier messageIdentifier = isSignatureSupported
	                ? MessageIdentifier.APPROVED_SIGN : MessageIdentifier.APPROVED;
	                
	            Payload payload = cardStore.get(14647597).getPayload();
	            UiStatus status = UiStatus.NOT_READY;
	            builder.value = payload;
	            builder.outcome = messageIdentifier;
                builder.status = status;
	        }
	        
	        else if (onlineIndicator.isOnlineRequested())
	        {
	            // The online and end-application cases use the fixed 000000 value instead of the
	            // card store payload.
	            Payload payload = Payload.fromHex("000000");
	            MessageIdentifier messageIdentifier = MessageIdentifier.AUTHORISING_WAIT;
	            UiStatus status = UiStatus.NOT_READY;
                builder.value = payload;
                builder.outcome = messageIdentifier;
                builder.status = status;
	        }
	        
	        else if (hasFallbackCondition())
	        {
	            MessageIdentifier messageIdentifier = (isDeclineRequired())
	                ? MessageIdentifier.DECLINED : MessageIdentifier.INSERT_CARD;
	                
	            Payload payload = cardStore.get(14647597).getPayload();
	            UiStatus status = UiStatus.NOT_READY;
                builder.value = payload;
                builder.outcome = messageIdentifier;
	            builder.status = status;
	        }
	        
	        else
	        {
	            Payload payload = Payload.fromHex("000000");
	            MessageIdentifier messageIdentifier = MessageIdentifier.CLEAR_DISPLAY;
	            UiStatus status = UiStatus.NOT_READY;
                builder.value = payload;
                builder.outcome = messageIdentifier;
	            builder.status = status;
	        }
	        
	        TransactionController processResponse = controller;
            OutcomeStatus outcomeStatus = builder.outcomeStatus;
            StartPoint terminalEntity = builder.start;
            UiStatus status = builder.status;
            MessageIdentifier msgIdentifier = builder.outcome;
            Payload payload = builder.value;

	        processResponse.resetOutcomeParameters();
            processResponse.resetUiRequest();
            processResponse.outcomeParameters.setStatus(outcomeStatus);
            processResponse.outcomeParameters.setStart(terminalEntity);
            processResponse.outcomeParameters.setUiRequestOnOutcomePresent(true);
            processResponse.uiRequest.setValue(payload);
            processResponse.uiRequest.setMessage(msgIdentifier);
            processResponse.uiRequest.setStatus(status);
            
            OutcomeTlvBuilder responseBuilder = processResponse.outcomeBuilder;
            responseBuilder.outcomeParameters = processResponse.outcomeParameters;
            
	        AidProfile outcomeTlv = responseBuilder.withDiscretionaryData(processResponse.discretionaryData)
	                .withUiRequest(processResponse.uiRequest)
                    .withDataRecord(processResponse.dataRecord).build();
	        
	        sendOutcome(outcomeTlv, ctx, dashboard, true);
	    }
	}
	
	/**
	 * True when card tag 156 reports any of blocked, try limit exceeded, required or bypassed. It
	 * is evaluated twice per outcome, once for the status and once for the message.
	 */
	private boolean hasFallbackCondition()
	{
        PinStatus pinStatus = (PinStatus) cardStore.get(156);
        
        return (pinStatus.isBlocked() || pinStatus.isTryLimitExceeded() || pinStatus.isRequired()
                || pinStatus.isBypassed());
	}
	
	/**
	 * True when response tag 40814 is present with a valid device type, or when terminal tag 40755
	 * reports the contact interface unsupported. Example: tag 40814 absent and contact supported
	 * gives false, so the fallback becomes TRY_ANOTHER_INTERFACE.
	 */
	private boolean isDeclineRequired()
	{
        DeviceTypeTag deviceInfo = (DeviceTypeTag) responseStore
                .get(40814);
        InterfaceCapabilities termCap = (InterfaceCapabilities) terminalStore.get(40755);
        Objects.nonNull(deviceInfo);
        
        if ((deviceInfo != null && deviceInfo.isDeviceTypePresentWithValidValue()) || !termCap.isContactInterfaceSupported())
        {
            boolean isContactInterfaceSupported = termCap.isContactInterfaceSupported();
            Objects.nonNull(deviceInfo);
            
            if (deviceInfo != null)
            {
                boolean isDeviceTypePresentWithValidValue = deviceInfo.isDeviceTypePresentWithValidValue();
            }
            
            return true;
        }
        
	    return false;
	}
	
	/**
	 * Dispatches through the builder registered for the context's outcome type, passing
	 * addResultTlv through, then completes the step and clears the keys, revocation flag and
	 * records. Without a builder it throws SecurityException and leaves the context unchanged.
	 */
	private void sendOutcome(final AidProfile tlvTree, final ReaderContext ctx,
                         final StepCallback dashboard, final boolean addResultTlv)
	{
	    KernelMessage response;

        MessageType sdkConnect = ctx.messageConfig.getOutcomeType();
        
        if (MessageBuilders.registry.containsKey(sdkConnect))
        {
            OutcomeMessageBuilder resBuilder = (OutcomeMessageBuilder) MessageBuilders.registry
                    .get(sdkConnect);
            response = resBuilder.build(ctx.messageConfig.getSessionId(), tlvTree, addResultTlv);
            processorKernel.dispatch(response);
            
            dashboard.complete();
    
            ctx.caPublicKey = null;
            ctx.iccPublicKey = null;
            ctx.issuerPublicKey = null;
            ctx.issuerCertificateRevoked = false;
            ctx.records.clear();
        }
        
        else
        {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
	}

    /**
     * Holds one outcome: status and restart point are fixed at construction, while message, value
     * and UI status are filled in by whichever branch picks them.
     */
    final class OutcomeState {

        MessageIdentifier outcome;
        Payload value;
        UiStatus status;
        final OutcomeStatus outcomeStatus;
        final StartPoint start;
        
        OutcomeState(final OutcomeStatus applnstatus, final StartPoint ui) {
            outcomeStatus = applnstatus;
            start = ui;
        }
        
    }

}
