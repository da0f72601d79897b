/*
 * Holds an order; only cpOrderID reads back, for the pay stub's failure answer, and toString
 * carries the rest into the log.
 */
package com.quicksdk.entity;

/**
 * Part of the stand-in for the channel's sign-in and billing SDK (QuickSDK), which needs the vendor's servers.
 */
public class OrderInfo {
    private String cpOrderID;
    private String goodsName;
    private String callbackUrl;
    private int count;
    private int amount;
    private String goodsID;
    private String extrasParams;

    public String getCpOrderID() {
        return cpOrderID;
    }

    public void setCpOrderID(String cpOrderID) {
        this.cpOrderID = cpOrderID;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setCallbackUrl(String callbackUrl) {
        this.callbackUrl = callbackUrl;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setGoodsID(String goodsID) {
        this.goodsID = goodsID;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }

    @Override
    public String toString() {
        return "OrderInfo{cpOrderID=" + cpOrderID + ", goodsName=" + goodsName + ", callbackUrl=" + callbackUrl
                + ", count=" + count + ", amount=" + amount + ", goodsID=" + goodsID
                + ", extrasParams=" + extrasParams + "}";
    }
}
