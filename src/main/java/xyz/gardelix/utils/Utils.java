/*
 * Stateless static helpers: toasts, Glide image loading, screen width and dp sizes, bitmap
 * scaling, reading a URL into bytes, colouring the start of a text, reformatting date strings and
 * gated debug logging.
 */
package xyz.gardelix.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.jetbrains.annotations.Nullable;

public class Utils {
    private static final boolean isDebug = false;
    public static void longToast(Context context, String text) {
        // A null context skips the toast; a null text shows as the word null.
        if (context != null)
            Toast.makeText(context, "" + text, Toast.LENGTH_LONG).show();

    }

    public static void loadImage(ImageView view, RequestOptions default_images, String mImage) {
        Glide.with(view.getContext())
                .load(mImage)
                .apply(default_images)
                .into(view);
    }

    /**
     * Reads the system display metrics, so this is the full screen width in pixels, not a view's.
     */
    public static int getWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Converts dp to px by screen density: 16 dp at density 2.0 gives 32.0.
     */
    public static float getPx(Context context, int dimensionDp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimensionDp, context.getResources().getDisplayMetrics());
    }

    public static Bitmap getResizedBitmap(Bitmap bitmap, int maxSize) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // Makes the longer side equal maxSize and keeps the ratio: 4000x2000 with maxSize 1000 has
        // ratio 2 and gives 1000x500; 1000x2000 with 500 gives 250x500; a square takes the else
        // branch and becomes maxSize on both sides.
        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);

    }

    public static byte[] getByteArrayfromUri(@Nullable String uri) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        // Any IOException, a malformed URL included, is printed and the bytes read so far are
        // returned, so failure yields an empty or partial array.
        try {
            URL url = new URL(uri);
            // Closing the stream also releases its connection, whether reading ends or fails.
            try (InputStream is = url.openConnection().getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = is.read(buffer)) > 0) {
                    baos.write(buffer, 0, n);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return baos.toByteArray();
    }


    public static SpannableString setSpan(int color, String textToSet, String textForContactToBeCalled) {
        // A color of 0 is taken as black, so fully transparent cannot be requested.
        if(color == 0){
            color = Color.BLACK;
        }
        SpannableString string = new SpannableString(TextUtils.concat(textToSet, "", textForContactToBeCalled));
        // Only the first text is coloured; exclusive ends keep text inserted at the span's edges
        // uncoloured.
        string.setSpan(new ForegroundColorSpan(color), 0, textToSet.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return string;
    }

    public static String convertDate(String dateString, String dateInPattern, String dateOutPattern) {

        SimpleDateFormat simpledateformat = new SimpleDateFormat(dateInPattern, Locale.ENGLISH);
        Date tmpDate;
        try {
            // Both formats use the English locale, so month and day names come out in English on
            // any device; text not matching dateInPattern returns an empty string.
            tmpDate = simpledateformat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
        SimpleDateFormat formatter = new SimpleDateFormat(dateOutPattern, Locale.ENGLISH);
        return formatter.format(tmpDate);
    }

    public static void debugger(String tag, String description) {
        // isDebug is false, so this never logs.
        if (isDebug) {
            Log.d(tag, ":" + description);
        }
    }
}
