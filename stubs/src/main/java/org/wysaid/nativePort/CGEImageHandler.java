// Stand-in for the image filter engine's handler (org.wysaid, native code, not served by any
// registry here). It runs in plain Java, on the bitmap's pixels, the rule steps the app builds
// (common/utils/FilterUtil.kt), in the order given:
//   @adjust brightness B         each channel + B            (channels in 0..1)
//   @adjust contrast C           (channel - 0.5) * C + 0.5
//   @adjust saturation S         grey + (channel - grey) * S (grey = 0.299 r + 0.587 g + 0.114 b)
//   @adjust sharpen A [R]        channel + A * (channel - box blur of radius R, default 1)
//   @adjust whitebalance T [G]   red * (1 + T / 4), blue * (1 - T / 4), green * G (default 1)
//   @vignette LOW HIGH           darkens by distance from the centre (0 there, 1 at a corner):
//                                unchanged up to LOW, black from HIGH, smooth in between
// Channels are kept in 0..1 after each step. Any other step is skipped (and logged). The
// intensity mixes the result with the original: original + (filtered - original) * intensity.
// Alpha is kept.
package org.wysaid.nativePort;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CGEImageHandler {
  private static final String TAG = "CGEImageHandler";

  private int width;
  private int height;
  private int[] source;
  private float[][] filtered;
  private float intensity = 1f;

  public boolean initWithBitmap(Bitmap bitmap) {
    if (bitmap == null) {
      return false;
    }
    width = bitmap.getWidth();
    height = bitmap.getHeight();
    source = new int[width * height];
    bitmap.getPixels(source, 0, width, 0, 0, width, height);
    filtered = null;
    return true;
  }

  public void setFilterWithConfig(String config) {
    if (source == null) {
      return;
    }
    float[][] rgb = toChannels(source);
    for (List<String> step : parse(config)) {
      apply(step, rgb);
      clamp(rgb);
    }
    filtered = rgb;
  }

  public void setFilterIntensity(float intensity) {
    this.intensity = intensity;
  }

  public Bitmap getResultBitmap() {
    if (source == null) {
      return null;
    }
    int[] out = new int[source.length];
    float[][] src = toChannels(source);
    for (int i = 0; i < out.length; i++) {
      int a = source[i] >>> 24;
      int[] c = new int[3];
      for (int ch = 0; ch < 3; ch++) {
        float v = filtered == null ? src[ch][i]
            : src[ch][i] + (filtered[ch][i] - src[ch][i]) * intensity;
        c[ch] = Math.round(Math.max(0f, Math.min(1f, v)) * 255f);
      }
      out[i] = (a << 24) | (c[0] << 16) | (c[1] << 8) | c[2];
    }
    Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    result.setPixels(out, 0, width, 0, 0, width, height);
    return result;
  }

  /** Drops the pixels held; the handler has to be given a bitmap again before further use. */
  public void release() {
    source = null;
    filtered = null;
  }

  /** Each step's result is kept in 0..1, as an 8-bit picture between steps would be. */
  private static void clamp(float[][] rgb) {
    for (float[] channel : rgb) {
      for (int i = 0; i < channel.length; i++) {
        channel[i] = Math.max(0f, Math.min(1f, channel[i]));
      }
    }
  }

  private static float[][] toChannels(int[] pixels) {
    float[][] rgb = new float[3][pixels.length];
    for (int i = 0; i < pixels.length; i++) {
      int p = pixels[i];
      rgb[0][i] = ((p >> 16) & 0xFF) / 255f;
      rgb[1][i] = ((p >> 8) & 0xFF) / 255f;
      rgb[2][i] = (p & 0xFF) / 255f;
    }
    return rgb;
  }

  /** Splits "@adjust brightness 0.1 @vignette 0.2 0.7" into [adjust, brightness, 0.1], [vignette, 0.2, 0.7]. */
  private static List<List<String>> parse(String config) {
    List<List<String>> steps = new ArrayList<>();
    if (config == null) {
      return steps;
    }
    List<String> current = null;
    for (String token : config.trim().split("\\s+")) {
      if (token.isEmpty()) {
        continue;
      }
      if (token.startsWith("@")) {
        current = new ArrayList<>();
        current.add(token.substring(1).toLowerCase(Locale.US));
        steps.add(current);
      } else if (current != null) {
        current.add(token);
      }
    }
    return steps;
  }

  private void apply(List<String> step, float[][] rgb) {
    String name = step.get(0);
    try {
      if (name.equals("adjust") && step.size() >= 3) {
        String what = step.get(1).toLowerCase(Locale.US);
        float arg = Float.parseFloat(step.get(2));
        switch (what) {
          case "brightness":
            brightness(rgb, arg);
            return;
          case "contrast":
            contrast(rgb, arg);
            return;
          case "saturation":
            saturation(rgb, arg);
            return;
          case "sharpen":
            sharpen(rgb, arg, step.size() >= 4 ? Math.round(Float.parseFloat(step.get(3))) : 1);
            return;
          case "whitebalance":
            whiteBalance(rgb, arg, step.size() >= 4 ? Float.parseFloat(step.get(3)) : 1f);
            return;
          default:
            break;
        }
      } else if (name.equals("vignette") && step.size() >= 3) {
        vignette(rgb, Float.parseFloat(step.get(1)), Float.parseFloat(step.get(2)));
        return;
      }
    } catch (NumberFormatException e) {
      Log.w(TAG, "bad number in step " + step, e);
      return;
    }
    Log.w(TAG, "step not supported, skipped: " + step);
  }

  private static void brightness(float[][] rgb, float amount) {
    for (float[] channel : rgb) {
      for (int i = 0; i < channel.length; i++) {
        channel[i] = channel[i] + amount;
      }
    }
  }

  private static void contrast(float[][] rgb, float factor) {
    for (float[] channel : rgb) {
      for (int i = 0; i < channel.length; i++) {
        channel[i] = (channel[i] - 0.5f) * factor + 0.5f;
      }
    }
  }

  private static void saturation(float[][] rgb, float factor) {
    for (int i = 0; i < rgb[0].length; i++) {
      float grey = 0.299f * rgb[0][i] + 0.587f * rgb[1][i] + 0.114f * rgb[2][i];
      for (float[] channel : rgb) {
        channel[i] = grey + (channel[i] - grey) * factor;
      }
    }
  }

  private void sharpen(float[][] rgb, float amount, int radius) {
    if (amount == 0f || radius < 1) {
      return;
    }
    for (float[] channel : rgb) {
      float[] blurred = boxBlur(channel, radius);
      for (int i = 0; i < channel.length; i++) {
        channel[i] = channel[i] + amount * (channel[i] - blurred[i]);
      }
    }
  }

  /** Mean over a (2r+1) x (2r+1) square, cut at the edges; done as two running sums. */
  private float[] boxBlur(float[] channel, int r) {
    float[] rows = new float[channel.length];
    for (int y = 0; y < height; y++) {
      int base = y * width;
      for (int x = 0; x < width; x++) {
        int from = Math.max(0, x - r);
        int to = Math.min(width - 1, x + r);
        float sum = 0f;
        for (int k = from; k <= to; k++) {
          sum += channel[base + k];
        }
        rows[base + x] = sum / (to - from + 1);
      }
    }
    float[] out = new float[channel.length];
    for (int x = 0; x < width; x++) {
      for (int y = 0; y < height; y++) {
        int from = Math.max(0, y - r);
        int to = Math.min(height - 1, y + r);
        float sum = 0f;
        for (int k = from; k <= to; k++) {
          sum += rows[k * width + x];
        }
        out[y * width + x] = sum / (to - from + 1);
      }
    }
    return out;
  }

  private static void whiteBalance(float[][] rgb, float temperature, float green) {
    float red = 1f + temperature / 4f;
    float blue = 1f - temperature / 4f;
    for (int i = 0; i < rgb[0].length; i++) {
      rgb[0][i] *= red;
      rgb[1][i] *= green;
      rgb[2][i] *= blue;
    }
  }

  private void vignette(float[][] rgb, float low, float high) {
    float cx = (width - 1) / 2f;
    float cy = (height - 1) / 2f;
    float half = (float) Math.sqrt(cx * cx + cy * cy);
    if (half == 0f) {
      return;
    }
    for (int y = 0; y < height; y++) {
      for (int x = 0; x < width; x++) {
        float d = (float) Math.sqrt((x - cx) * (x - cx) + (y - cy) * (y - cy)) / half;
        float keep = 1f - smoothStep(low, high, d);
        int i = y * width + x;
        for (float[] channel : rgb) {
          channel[i] *= keep;
        }
      }
    }
  }

  private static float smoothStep(float edge0, float edge1, float x) {
    if (edge1 <= edge0) {
      return x < edge0 ? 0f : 1f;
    }
    float t = Math.max(0f, Math.min(1f, (x - edge0) / (edge1 - edge0)));
    return t * t * (3f - 2f * t);
  }
}
