// Stand-in for com.lidong.pdf.PDFView (the com.lidong.pdf viewer library is served by no registry).
// A plain viewer: the file is fetched when it is a web address, the platform's PdfRenderer draws one page at a time,
// and a tap turns to the next page.
package com.lidong.pdf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.lidong.pdf.listener.OnDrawListener;
import com.lidong.pdf.listener.OnLoadCompleteListener;
import com.lidong.pdf.listener.OnPageChangeListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class PDFView extends ImageView {

    private PdfRenderer renderer;
    private ParcelFileDescriptor descriptor;
    private int currentPage;
    private OnPageChangeListener onPageChangeListener;
    private OnDrawListener onDrawListener;

    public PDFView(Context context) {
        this(context, null);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        setOnClickListener(v -> {
            if (renderer != null && renderer.getPageCount() > 0) {
                // A tap is the only way pages turn in this stub, and it wraps from the last page
                // back to the first: on page index 4 of 5, (4 + 1) % 5 gives 0. The library's view
                // instead moves between pages by swiping and can zoom.
                showPage((currentPage + 1) % renderer.getPageCount());
            }
        });
    }

    /** Shows the pdf at fileUrl: a local path, or a web address first saved in the cache as fileName. */
    public void fileFromLocalStorage(OnPageChangeListener onPageChangeListener, OnLoadCompleteListener onLoadCompleteListener,
                                     OnDrawListener onDrawListener, String fileUrl, String fileName) {
        this.onPageChangeListener = onPageChangeListener;
        this.onDrawListener = onDrawListener;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = fileUrl.startsWith("http") ? new File(getContext().getCacheDir(), fileName) : new File(fileUrl);
            try {
                if (!file.exists()) {
                    download(fileUrl, file);
                }
                main.post(() -> open(file, onLoadCompleteListener));
            } catch (IOException e) {
                file.delete();
            }
        }).start();
    }

    private static void download(String fileUrl, File file) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(fileUrl).openConnection();
        try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
    }

    private void open(File file, OnLoadCompleteListener onLoadCompleteListener) {
        try {
            descriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            renderer = new PdfRenderer(descriptor);
        } catch (IOException | RuntimeException e) {
            return;
        }
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.loadComplete(renderer.getPageCount());
        }
        if (renderer.getPageCount() > 0) {
            showPage(0);
        }
    }

    private void showPage(int index) {
        PdfRenderer.Page page = renderer.openPage(index);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, page.getWidth() * 2), Math.max(1, page.getHeight() * 2), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
        page.close();
        currentPage = index;
        setImageBitmap(bitmap);
        if (onPageChangeListener != null) {
            onPageChangeListener.onPageChanged(index, renderer.getPageCount());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (onDrawListener != null && getDrawable() != null) {
            onDrawListener.onLayerDrawn(canvas, getDrawable().getIntrinsicWidth(), getDrawable().getIntrinsicHeight(), currentPage);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        try {
            if (renderer != null) {
                renderer.close();
            }
            if (descriptor != null) {
                descriptor.close();
            }
        } catch (IOException ignored) {
        }
        renderer = null;
    }
}
