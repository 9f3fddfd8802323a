package com.s.contract;

import com.s.endpoint.Endpoint;

/** The SDK's named endpoints, one getter each. */
public interface EndpointProvider {
    Endpoint getBillingEndpoint();
    Endpoint getBuildEndpoint();
    Endpoint getAsEndpoint();
    Endpoint getTerminalEndpoint();
    Endpoint getSaasEndpoint();
    Endpoint getConnectEndpoint();
    Endpoint getDashboardEndpoint();
    Endpoint getSdksEndpoint();
    Endpoint getYouEndpoint();
    Endpoint getStripeEndpoint();
    Endpoint getAccessoriesEndpoint();
    Endpoint getAtEndpoint();
    Endpoint getAccountsEndpoint();
    Endpoint getAtSecondEndpoint();
    Endpoint getAndEndpoint();
    Endpoint getBuiltEndpoint();
    Endpoint getBuildingEndpoint();
    Endpoint getBusinessEndpoint();
    Endpoint getCanEndpoint();
    Endpoint getBurdenEndpoint();
    Endpoint getChoiceEndpoint();
    Endpoint getComplianceEndpoint();
    Endpoint getDeploymentEndpoint();
    Endpoint getConnectedEndpoint();
}
