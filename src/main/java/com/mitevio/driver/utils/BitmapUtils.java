/*
 * Image file helpers: resolving a Uri to a file path, collecting the paths of ImageBean items, and
 * decoding a file with power-of-two downsampling to cut memory use.
 */
package com.mitevio.driver.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.mitevio.driver.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

public class BitmapUtils {

    /**
     * The file path behind a file: or content: (media store) Uri; null when there is none.
     */
    public static String getRealFilePath(Context context, Uri uri) {
        if (uri == null) return null;
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated like a file Uri, so its path is returned as it stands.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) return uri.getPath();
        String path = null;
        // Any other scheme is looked up in the content resolver's DATA column; only the first row
        // is read, and a null cursor or empty result gives null.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) path = cursor.getString(0);
            cursor.close();
        }
        return path;
    }

    public static List<String> getFilePaths(List<ImageBean> images) {
        ArrayList<String> paths = new ArrayList<>();
        for (ImageBean image : images) {
            paths.add(image.getPath());
        }
        return paths;
    }

    /**
     * Decodes the file scaled down by a power of two so that it stays at least reqWidth x reqHeight.
     */
    public static Bitmap decodeSampledBitmapFromFile(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // First pass reads only the dimensions into options, without decoding pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For a 4000x3000 file and 1000x750 requested: halving gives 2000x1500, still large
        // enough, so 2; quartering gives 1000x750, still enough, so 4; an eighth gives 500x375,
        // too small, so it stops at 4.
        while (options.outWidth / (sampleSize * 2) >= reqWidth && options.outHeight / (sampleSize * 2) >= reqHeight) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        // Second pass decodes the pixels with the chosen sample size.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
