// Stand-in for XBanner (com.stx.xhb.androidx, not served by any registry here): only the members this app calls.
package com.stx.xhb.androidx.transformers;

public enum Transformer {
    /** Pages away from the centre shrink to 85 %. */
    Scale
}
