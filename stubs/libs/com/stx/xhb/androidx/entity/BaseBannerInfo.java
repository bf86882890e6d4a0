// Stand-in for XBanner (com.stx.xhb.androidx, not served by any registry here): only the members this app calls.
package com.stx.xhb.androidx.entity;

/** A banner item (the app's own pages are drawn by its XBannerAdapter from the item itself). */
public interface BaseBannerInfo {
    Object getXBannerUrl();

    String getXBannerTitle();
}
