package com.vt.locket;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

/**
 * The app's image loader: decodes an asset image scaled down to about the asked size, keeps it in a
 * memory cache keyed by its path, and sets it on the view.
 */
public class LOADERCACHE {
    private static LOADERCACHE instance;
    /**
     * Entries are never removed, so every distinct path's bitmap stays for the life of the
     * process.
     */
    private final HashMap<String, Bitmap> memoryCache = new HashMap<String, Bitmap>();

    // No context is kept: each asset is read through its view's own context.
    public static synchronized LOADERCACHE getInstance(Context context) {
        if (instance == null)
            instance = new LOADERCACHE();
        return instance;
    }

    public void DisplayImage(String path, ImageView imageView, int size) {
        // The key is the path alone, so a later call with a larger size still gets the first,
        // smaller bitmap.
        Bitmap bitmap = memoryCache.get(path);
        if (bitmap == null) {
            bitmap = decode(imageView.getContext(), path, size);
            // No such asset: the view is left without an image.
            if (bitmap == null)
                return;
            memoryCache.put(path, bitmap);
        }
        imageView.setImageBitmap(bitmap);
    }

    /**
     * Reads the asset twice, first for its bounds only; gives null when the asset cannot be
     * opened.
     */
    private static Bitmap decode(Context context, String path, int size) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = context.getAssets().open(path);
            BitmapFactory.decodeStream(in, null, bounds);
            in.close();
            // Halve while both sides stay at least size pixels.
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            // E.g. a 2000x1200 image with size 300: 1000x600 and 500x300 pass, 250 fails, so
            // inSampleSize ends at 4.
            while (bounds.outWidth / (options.inSampleSize * 2) >= size
                    && bounds.outHeight / (options.inSampleSize * 2) >= size)
                options.inSampleSize *= 2;
            in = context.getAssets().open(path);
            Bitmap bitmap = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
