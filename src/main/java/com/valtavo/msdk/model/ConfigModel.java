/*
 * Holds the two texts as plain mutable fields; both are null until set, and ParamUtil shares one
 * instance across the SDK.
 */
package com.valtavo.msdk.model;

/**
 * The SDK's configuration: the user agreement and the privacy policy shown to the player.
 */
public class ConfigModel {
    private String agreement;
    private String policy;

    public String getAgreement() {
        return agreement;
    }

    public void setAgreement(String agreement) {
        this.agreement = agreement;
    }

    public String getPolicy() {
        return policy;
    }

    public void setPolicy(String policy) {
        this.policy = policy;
    }
}
