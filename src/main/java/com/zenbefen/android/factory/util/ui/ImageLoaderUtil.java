package com.zenbefen.android.factory.util.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ImageLoaderUtil {

    /**
     * Loads the image off the main thread and shows it at width x height. A failed load leaves
     * the view as it was.
     */
    public static void loadingImg(Context context, String url, ImageView imageView, int width, int height) {
        Observable.fromCallable(() -> {
            try (InputStream in = new URL(url).openStream()) {
                return Bitmap.createScaledBitmap(BitmapFactory.decodeStream(in), width, height, true);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(imageView::setImageBitmap, error -> {
                });
    }
}
