package net.briteren.sdk;

/**
 * The controller a banner adapter reports to.
 */
public interface MediatedBannerAdViewController extends MediatedAdViewController {
}
