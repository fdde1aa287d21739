/*
 * Holds six image adjustment values (brightness, contrast, saturation, vignette, sharpen and
 * temperature) as floats so they can pass between Android components as a Parcelable. The values
 * are plain fields with getters and setters and no range checks. The Parcel constructor and
 * writeToParcel form a pair that must handle the same fields in the same order.
 */
package com.torvaren.wallpaper.data.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdjustItem implements Comparable<AdjustItem>, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
     * reordering a field on one side only shifts every later value; for example, swapping contrast
     * and saturation here would load a written contrast of 1.2 into saturation.
     */
    protected AdjustItem(Parcel in) {
        brightness = in.readFloat();
        contrast = in.readFloat();
        saturation = in.readFloat();
        vignette = in.readFloat();
        sharpen = in.readFloat();
        temp = in.readFloat();
    }

    /**
     * The platform uses this to rebuild single instances and typed arrays from a parcel.
     */
    public static final Creator<AdjustItem> CREATOR = new Creator<AdjustItem>() {
        @Override
        public AdjustItem createFromParcel(Parcel in) {
            return new AdjustItem(in);
        }

        @Override
        public AdjustItem[] newArray(int size) {
            return new AdjustItem[size];
        }
    };

    private float brightness = 0;
    private float contrast = 1;
    private float saturation = 1;
    private float vignette = 0.60f;
    private float sharpen = 0;

    private float temp = 0;

    public AdjustItem(float brightness, float contrast, float saturation, float vignette, float sharpen, float temp) {
        this.brightness = brightness;
        this.contrast = contrast;
        this.saturation = saturation;
        this.vignette = vignette;
        this.sharpen = sharpen;
        this.temp = temp;
    }

    public float getBrightness() {
        return brightness;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public float getContrast() {
        return contrast;
    }

    public void setContrast(float contrast) {
        this.contrast = contrast;
    }

    public float getSaturation() {
        return saturation;
    }

    public void setSaturation(float saturation) {
        this.saturation = saturation;
    }

    public float getVignette() {
        return vignette;
    }

    public void setVignette(float vignette) {
        this.vignette = vignette;
    }

    public float getSharpen() {
        return sharpen;
    }

    public void setSharpen(float sharpen) {
        this.sharpen = sharpen;
    }

    public float getTemp() {
        return temp;
    }

    public void setTemp(float temp) {
        this.temp = temp;
    }

    @Override
    public int compareTo(AdjustItem o) {
        return 0;
    }

    @Override
    public int describeContents() {
        // Nothing written holds a file descriptor, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout that the Parcel constructor reads back, from
        // brightness first to temp last.
        dest.writeFloat(brightness);
        dest.writeFloat(contrast);
        dest.writeFloat(saturation);
        dest.writeFloat(vignette);
        dest.writeFloat(sharpen);
        dest.writeFloat(temp);
    }
}
