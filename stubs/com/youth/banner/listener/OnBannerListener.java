/*
 * Replacement for the youth Banner (com.youth.banner, not served by any registry): told which item
 * of setImages a tap hit.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
