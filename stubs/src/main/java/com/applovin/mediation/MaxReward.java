package com.applovin.mediation;

/**
 * Stand-in for AppLovin's SDK: a reward, by default LABEL and AMOUNT.
 */
public class MaxReward {
    public static final String LABEL = "coins";
    public static final int AMOUNT = 10;

    public String getLabel() {
        return LABEL;
    }

    public int getAmount() {
        return AMOUNT;
    }
}
