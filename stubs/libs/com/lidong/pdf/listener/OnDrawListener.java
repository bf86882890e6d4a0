// Stand-in for the lidong PDF viewer (com.lidong.pdf, not served by any registry here): only the members this app calls.
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
