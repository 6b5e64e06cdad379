/*
 * Fetches a picture from a web address on an RxJava IO thread, decodes it to a bitmap, and sets it
 * on the image view on the Android main thread, after first showing a default resource.
 */
package image;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import text.StringUtils;

import util.ErrorLogger;

/**
 * Loads pictures from web addresses into image views.
 */
public final class ImageLoader {
    /**
     * Shows the default picture, then the picture at a non-empty address, fetched off the main
     * thread.
     */
    public static void loadImage(String url, ImageView imageView, int defaultRes) {
        // This runs before the empty check, so a recycled view drops its old picture even when
        // there is no address to fetch.
        imageView.setImageResource(defaultRes);
        if (StringUtils.isEmpty(url)) {
            return;
        }
        // A failure to open or read the stream goes to ErrorLogger.log on the main thread and
        // leaves the default picture in place.
        Observable.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return BitmapFactory.decodeStream(in);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, ErrorLogger::log);
    }
}
