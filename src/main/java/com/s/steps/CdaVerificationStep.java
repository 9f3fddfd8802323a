/*
 * Verifies offline data authentication for a card response before the outcome is sent. process
 * first establishes the CA public key, then recovers the issuer key, checks it for revocation and
 * recovers the ICC key, all stored on the ReaderContext. A missing key or an exception at any of
 * these stages ends in sendCamFailure. verifySignedData then recovers response tag 40779 with the
 * ICC key and parses it as CDA or DDA signed data, depending on the CDA flag of terminal tag 149,
 * before running cryptogram and hash checks. On success control passes to OutcomeStep.process;
 * every failure dispatches a CAM_FAILED outcome and clears the keys from the context.
 */
package com.s.steps;

import com.s.builders.MessageBuilders;
import com.s.callbacks.StepCallback;
import com.s.checks.CombinedDataCheck;
import com.s.fg.CryptogramInfoDataCheck;
import com.s.fg.IccPublicKeyHashCheck;
import com.s.fc.ReaderContext;
import com.s.ft.CertificateValidator;
import com.s.ft.Encryptor;
import com.s.data.KernelDataStores;
import com.s.data.TagCollection;
import com.gardatia.outcome.TransactionController;
import com.s.flow.KernelStep;
import com.s.kernel.ProcessingContext;
import com.s.kernel.ProcessorKernel;
import com.s.keys.CaPublicKey;
import com.s.messages.KernelMessage;
import com.s.outcome.ErrorIndication;
import com.s.outcomemessages.OutcomeMessageBuilder;
import com.s.emv.BuildIssuerPublicKey;
import com.s.emv.GenerateAcDataRequestBuilder;
import com.s.results.CombinedDataResult;
import com.s.routing.MessageType;
import com.s.signeddata.CdaSignedData;
import com.s.signeddata.DdaSignedData;
import com.s.ez.TransactionRequest;
import com.gardatia.tags.AidProfile;
import com.s.tags.ApplicationCapabilities;
import com.s.tags.CryptogramInformation;
import com.gardatia.tags.SdaCallback;
import com.gardatia.tags.TreeNode;
import com.s.tokens.InternedKey;
import com.s.validation.CheckAccumulator;
import com.s.ep.Payload;

public final class CdaVerificationStep implements KernelStep {

	private InternedKey sdkHandle = InternedKey.create(
			"ContactlessReaderSdk::core", getClass().getSimpleName(), "3.0.6");
	private ProcessorKernel kernel;
	private TagCollection terminalStore;
	private TagCollection responseStore;
	private TagCollection cardStore;
	private TransactionController controller;

	/**
	 * Receives control only after signed data verification succeeds.
	 */
	private OutcomeStep outcomeStep;
	private CertificateValidator signer;
	
	/**
	 * Both helpers are built once in the constructor from the same reader context, kernel and
	 * encryptor, and are reused on every process call.
	 */
	private BuildIssuerPublicKey keyRecovery;
	private GenerateAcDataRequestBuilder cdaProcessor;

	public CdaVerificationStep(final ProcessorKernel processorKernel, final ReaderContext readerContext,
                   final CertificateValidator signer, final Encryptor encryptor, final OutcomeStep processor) {
		kernel = processorKernel;
		terminalStore = ((KernelDataStores) processorKernel
				.getDataStores()).getTerminalStore();
		responseStore = ((KernelDataStores) kernel
				.getDataStores()).getResponseStore();
		cardStore = ((KernelDataStores) kernel
				.getDataStores()).getCardStore();
		controller = ((KernelDataStores) kernel
				.getDataStores()).controller;
		
		outcomeStep = processor;
		this.signer = signer;
		
		keyRecovery =  new BuildIssuerPublicKey(readerContext, kernel, encryptor, signer);
		cdaProcessor = new GenerateAcDataRequestBuilder(readerContext, kernel, encryptor);
	}
	
	@Override
	public final void process(final KernelMessage connect, final ProcessingContext terminal,
			final StepCallback dashboard) {	    
	    ReaderContext readerContext = (ReaderContext) terminal;
	    
		SdaCallback sdaTag = (SdaCallback) terminalStore.get(149);
		ApplicationCapabilities cardInfo = (ApplicationCapabilities) responseStore.get(40797);

		// Passed to CdaSignedData or DdaSignedData as their second argument.
		byte[] field9F37Payload = terminalStore
				.get(40759).getPayload().getBytes();

		boolean isCdAProcessSuccess = false;
		
		try {
			BuildIssuerPublicKey recovery = keyRecovery;
			// The CA key is looked up only when tag 143 is present; otherwise the key already on
			// the context, possibly null, is used below.
			if (recovery.tags.find(143) != null) {
				byte[] rid = recovery.getTagData(132);
				byte[] keyIndex = recovery.getTagData(143);
				CaPublicKey caPublicKey = recovery.certificateValidator.findCaPublicKey(rid, keyIndex);
				recovery.readerContext.caPublicKey = caPublicKey;
			}

			CaPublicKey caPublicKey = readerContext.caPublicKey;
			// Each stage runs only if the one before left a non-null key. Success requires an ICC
			// public key and an issuer certificate that is not revoked.
			if (caPublicKey != null) {
				keyRecovery.recoverIssuerPublicKey();
				if (readerContext.issuerPublicKey != null) {
					BuildIssuerPublicKey issuerRecovery = keyRecovery;
					byte[] rid = issuerRecovery.getTagData(132);
					byte[] keyIndex = issuerRecovery.getTagData(143);
					// The revocation lookup uses the same tag 132 and 143 data as the CA key
					// lookup, plus the sequence of the recovered issuer key.
					issuerRecovery.readerContext.issuerCertificateRevoked = issuerRecovery.certificateValidator.isCertificateRevoked(
							rid, keyIndex, issuerRecovery.readerContext.issuerPublicKey.getSequence());
					if (!readerContext.issuerCertificateRevoked) {
						keyRecovery.recoverIccPublicKey();
						if (readerContext.iccPublicKey != null) {
							isCdAProcessSuccess = true;
						}
					}
				}
			}

			if (!isCdAProcessSuccess) {
				sendCamFailure(readerContext, dashboard);
				return;
			}
		} catch (Exception e) {
		    sendCamFailure(readerContext, dashboard);
		    return;
        }
		
		if (verifySignedData(sdaTag, field9F37Payload, readerContext)) {
		    outcomeStep.process(connect, readerContext, dashboard);
		    return;
		}
		
		sendCamFailure(readerContext, dashboard);
	}
	
	
	/**
	 * Returns true only when tag 40779 exists, matches the ICC modulus length, recovers with the
	 * ICC key and passes every check. Any exception gives false instead of propagating.
	 */
	private boolean verifySignedData(final SdaCallback selectKcTag,
			final byte[] field9F37Data,
            final ReaderContext readerContext)
	{
	    TreeNode tag9F46 = responseStore.get(40779);
	    
        if (tag9F46 == null)
        {
            return false;
        }
        
        // Recovery works against the ICC modulus, so a 128-byte modulus needs a 128-byte tag
        // value; any other length fails without attempting recovery.
        if (tag9F46.getPayload().length() != readerContext.iccPublicKey.getModulus().length)
        {
            final int modulusLength = readerContext.iccPublicKey.getModulus().length;
            final int derivedModulusLength = tag9F46.getPayload()
                    .length();

            return false;
        }

        byte[] recoveredData = null;
        
        // recover the signed dynamic application data with the ICC public key
        try
        {
            recoveredData = signer.recover(tag9F46
                            .getPayload().getBytes(),
                        readerContext.iccPublicKey.getModulus(), readerContext.iccPublicKey.getExponent());
        }
        
        catch (Exception e)
        {
            return false;
        }
         
        try
        {
            SdaCallback sdaTag = selectKcTag;
            
            TransactionRequest ddaWithoutAcProcessor;
            boolean status;
            
            GenerateAcDataRequestBuilder dataProcessor = cdaProcessor;

            sdaTag.isCdaFlagSet();
            // The CDA path adds CombinedDataCheck to the two checks the DDA path also runs, three
            // checks against two.
            if (sdaTag.isCdaFlagSet())
            {
                ddaWithoutAcProcessor = new CdaSignedData(recoveredData, field9F37Data,
                    dataProcessor.encryptor);
                // The parsed result is registered with the request builder before any check is
                // built. The hash check then compares generateAcData against the hash result taken
                // from the recovered data.
                dataProcessor.addRequestTags(ddaWithoutAcProcessor);
                
                CheckAccumulator accumulator = new CheckAccumulator();
                // Card tag 40743, cast to CryptogramInformation, is checked against the parsed
                // result.
                accumulator.add(new CryptogramInfoDataCheck((CryptogramInformation) dataProcessor.cardTags.find(40743),
                        ddaWithoutAcProcessor.getResult()));
                accumulator.add(new CombinedDataCheck(readerContext,
                        dataProcessor.cardTags, (CombinedDataResult) ddaWithoutAcProcessor.getResult()));
                accumulator.add(new IccPublicKeyHashCheck(dataProcessor.generateAcData(),
                        ddaWithoutAcProcessor.getResult().getHashResult(), dataProcessor.encryptor));

                status = accumulator.evaluate();
            }
            else 
            {
                // If the constructor rejects the recovered data and throws, the catch below
                // returns false.
                ddaWithoutAcProcessor = new DdaSignedData(
                        recoveredData, field9F37Data,dataProcessor.encryptor);
                dataProcessor.addRequestTags(ddaWithoutAcProcessor);
                
                CheckAccumulator accumulator = new CheckAccumulator();
                accumulator.add(new CryptogramInfoDataCheck((CryptogramInformation) dataProcessor.cardTags.find(40743),
                        ddaWithoutAcProcessor.getResult()));
                accumulator.add(new IccPublicKeyHashCheck(dataProcessor.generateAcData(),
                        ddaWithoutAcProcessor.getResult().getHashResult(), dataProcessor.encryptor));

                status = accumulator.evaluate();                
            }
            
            
            return status ? true : false;
            
        }

        catch (Exception e)
        {
            return false;
        }
        
	}
	
	/**
     * Reports a CAM failure outcome and resets the reader context.
     */
    private void sendCamFailure(final ReaderContext context,
                         final StepCallback dashboard)
    {
        // Marks CDA as failed on terminal tag 149 before the outcome is built.
        SdaCallback sdaTag = (SdaCallback) terminalStore.get(149);
        sdaTag.setCdaFailed();
        
        Payload acPayload = cardStore.get(14647597).getPayload();
        TransactionController responseBuilder = controller;

        ErrorIndication acResponseType = ErrorIndication.CAM_FAILED;
        
        // The UI request is reset first, so only the card store payload of tag 14647597 is carried
        // into the error outcome.
        responseBuilder.resetUiRequest();
        responseBuilder.uiRequest.setValue(acPayload);
        AidProfile tlv = responseBuilder.buildErrorOutcome(acResponseType);
        MessageType sdkConnect = context.messageConfig.getOutcomeType();
        KernelMessage response = null;
        
        // The builder is chosen by the context's outcome message type. Without one, a
        // SecurityException is thrown and nothing is dispatched or cleared.
        if (MessageBuilders.registry.containsKey(sdkConnect))
        {
            OutcomeMessageBuilder processBuilder = (OutcomeMessageBuilder) MessageBuilders.registry
                    .get(sdkConnect);
            response = processBuilder.build(context.messageConfig.getSessionId(), tlv,
                    false);
        }
        
        else
        {
            throw new SecurityException("Security Incident : Failed to build ProcessMessageBuilder.");
        }
        
        // After dispatch and completion, the keys, revocation flag and records are cleared, the
        // same reset OutcomeStep.sendOutcome performs, so the next transaction does not reuse
        // them.
        kernel.dispatch(response);
        dashboard.complete();
        context.caPublicKey = null;
        context.iccPublicKey = null;
        context.issuerPublicKey = null;
        context.issuerCertificateRevoked = false;
        context.records.clear();
    }    

}
