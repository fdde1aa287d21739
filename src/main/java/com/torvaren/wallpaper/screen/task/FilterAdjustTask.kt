/*
 * Applies a filter config, optionally extended with brightness, contrast, saturation, vignette,
 * sharpen and temperature adjustments, to a copy of a bitmap and reports the result to a listener.
 * load() builds the config and renders it with CGEImageHandler inside a SharedContext on an RxJava
 * IO thread, storing the output in resultBitmap. It then delivers that bitmap with collageIndex on
 * the main thread. A null source, an error or a completed run each lead to one listener call, with
 * null for the first two. The listener is read only at delivery time, so it must be set before
 * that.
 */
package com.torvaren.wallpaper.screen.task

import android.graphics.Bitmap
import android.text.TextUtils

import com.torvaren.wallpaper.common.utils.FilterUtil
import com.torvaren.wallpaper.data.model.AdjustItem

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import org.wysaid.common.SharedContext
import org.wysaid.nativePort.CGEImageHandler

class FilterAdjustTask {
    /**
     * Đối tượng hứng dữ liệu trả về khi Filter hoạt động xong
     */
    private var listener: OnFilterAdjustListener? = null

    /**
     * Disposable của RxJava được trả qua sau khi bắt đầu Filter
     */
    private var disposable: Disposable? = null

    /**
     * Bitmap để apply filter
     */
    private val mSrc: Bitmap?

    /**
     * Intensity của filter
     */
    private val mIntensity: Float

    /**
     * Chuỗi config của Filter
     */
    private val filterPath: String

    /**
     * Bitmap kết quả của quá trình Filter
     */
    private var resultBitmap: Bitmap? = null

    /**
     * Vị trí của Collage
     */
    private var collageIndex = 0

    /**
     * Dữ liệu adjust khác
     */
    private val adjustItem: AdjustItem?

    constructor(src: Bitmap?, filterPath: String, intensity: Float, adjustItem: AdjustItem?) {
        mSrc = src
        this.filterPath = filterPath
        this.adjustItem = adjustItem
        mIntensity = intensity
    }

    /**
     * collageIndex is passed back unchanged with the result so the caller can tell which collage
     * cell it belongs to; the other constructor leaves it at 0.
     */
    constructor(collageIndex: Int, mSrc: Bitmap?, filterPath: String, intensity: Float, adjustItem: AdjustItem?) {
        this.collageIndex = collageIndex
        this.mSrc = mSrc
        this.filterPath = filterPath
        this.adjustItem = adjustItem
        mIntensity = intensity
    }

    fun load() {
        // With no source bitmap the listener is called at once on the calling thread with null,
        // and no background work starts.
        if (mSrc == null) {
            if (listener != null) listener!!.onFilterAdjustChanged(
                collageIndex,
                null
            )
            return
        }
        Observable.fromCallable {
            // The filter path comes first and the adjust string is appended after a space, so path
            // "A" with adjust "B" gives "A B", while an empty path gives just "B".
            var config = ""
            if (!TextUtils.isEmpty(filterPath)) {
                config = filterPath
            }
            if (adjustItem != null) {
                val adjust = FilterUtil().getAdjustConfig(
                    adjustItem.brightness,
                    adjustItem.contrast,
                    adjustItem.saturation,
                    adjustItem.vignette,
                    adjustItem.sharpen,
                    adjustItem.temp
                )
                config = if (TextUtils.isEmpty(config)) {
                    adjust
                } else {
                    "$config $adjust"
                }
            }
            // Filtering works on this mutable ARGB_8888 copy, so the caller's bitmap is not
            // altered.
            val newBitmap = mSrc.copy(Bitmap.Config.ARGB_8888, true)
            // With neither a filter nor adjustments, the unfiltered copy is returned as the
            // result.
            if (TextUtils.isEmpty(config)) {
                resultBitmap = newBitmap
                return@fromCallable "Filter Adjust Task"
            }
            // The shared context is made current on this IO thread before the handler is created.
            // It is released in finally, after the handler, even if filtering throws.
            val sharedContext = SharedContext.create()
            try {
                sharedContext.makeCurrent()
                val processor = CGEImageHandler()
                try {
                    processor.initWithBitmap(newBitmap)
                    processor.setFilterWithConfig(config)
                    processor.setFilterIntensity(mIntensity)
                    // resultBitmap is written here on the IO thread and read later in onComplete
                    // on the main thread.
                    resultBitmap = processor.resultBitmap
                } finally {
                    processor.release()
                }
            } finally {
                sharedContext.release()
            }
            "Filter Adjust"
        }
            .subscribeOn(Schedulers.io()) // process in IO Thread
            .observeOn(AndroidSchedulers.mainThread()) // notify changes in Main Thread
            .subscribe(object : Observer<String> {
                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

                // Any exception thrown inside the callable ends up here and is reported as a null
                // bitmap.
                override fun onError(e: Throwable) {
                    if (listener != null) listener!!.onFilterAdjustChanged(
                        collageIndex,
                        null
                    )
                    if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
                }

                override fun onNext(s: String) {}
                override fun onComplete() {
                    if (listener != null) listener!!.onFilterAdjustChanged(
                        collageIndex,
                        resultBitmap
                    )
                    if (disposable != null && !disposable!!.isDisposed) disposable!!.dispose()
                }
            })
    }

    interface OnFilterAdjustListener {
        fun onFilterAdjustChanged(collageIndex: Int, bitmap: Bitmap?)
    }

    /**
     * Returns this so the call can be chained with load().
     */
    fun setListener(listener: OnFilterAdjustListener?): FilterAdjustTask {
        this.listener = listener
        return this
    }
}
