/*
 * A Glide bitmap transformation that returns a blurred copy of each loaded image using the
 * RenderScript blur intrinsic, with one RenderScript context created per instance in the
 * constructor. transform runs the blur from an input allocation into an output allocation of the
 * same type, writes the result back over the copy, then destroys the per-call allocations and
 * script.
 */
package com.app.spanishdictionary.customads;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class BlurTransformation extends BitmapTransformation {
    private RenderScript renderScript;

    public BlurTransformation(Context context) {
        this.renderScript = RenderScript.create(context);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // Copying leaves Glide's source bitmap untouched and gives the intrinsic the
        // four-byte-per-pixel layout that U8_4 expects; outWidth and outHeight are ignored, so the
        // output keeps the source size.
        Bitmap blurredBitmap = toTransform.copy(Bitmap.Config.ARGB_8888, true);
        Allocation input = Allocation.createFromBitmap(this.renderScript, blurredBitmap, Allocation.MipmapControl.MIPMAP_FULL, Allocation.USAGE_SHARED);
        Allocation output = Allocation.createTyped(this.renderScript, input.getType());
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(this.renderScript, Element.U8_4(this.renderScript));
        script.setInput(input);
        script.setRadius(10.0f);
        script.forEach(output);
        output.copyTo(blurredBitmap);
        input.destroy();
        output.destroy();
        script.destroy();
        return blurredBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Every instance writes the same fixed bytes, so disk cache entries are keyed as one
        // transformation whatever Context was used.
        messageDigest.update("blur transformation".getBytes());
    }
}
