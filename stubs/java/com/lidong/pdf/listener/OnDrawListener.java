// Stand-in for the listener of the same name in the com.lidong.pdf viewer library (served by no registry).
package com.lidong.pdf.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
