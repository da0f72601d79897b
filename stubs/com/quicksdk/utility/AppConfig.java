package com.quicksdk.utility;

/**
 * Stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public class AppConfig {
    private static final AppConfig instance = new AppConfig();
    private String productCode;

    public static AppConfig getInstance() {
        return instance;
    }

    /** The appId that Sdk.init got. */
    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }
}
