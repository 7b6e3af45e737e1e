package net.briteren.sdk;

/**
 * The reward a user earned by watching a rewarded ad.
 */
public interface RewardItem {
    String getType();

    int getAmount();
}
