// Stand-in for the lidong PDF viewer (com.lidong.pdf, not served by any registry here): only the members this app calls.
// The library downloads the file and renders it with its own native PDF decoder, which is not part of this build.
// This view shows a plain notice naming the document instead and answers loadComplete(0) (no page could be
// rendered) through the listener, on the main thread; onPageChanged and onLayerDrawn are never called.
package com.lidong.pdf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

public class PDFView extends AppCompatTextView {
    public PDFView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener, OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, String fileUrl, String fileName) {
        setText("PDF 预览不可用（本构建不含 PDF 渲染）\n" + fileUrl);
        if (onLoadCompleteListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> onLoadCompleteListener.loadComplete(0));
        }
    }
}
