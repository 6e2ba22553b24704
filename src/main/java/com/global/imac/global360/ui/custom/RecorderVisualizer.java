/*
 * Each amplitude becomes a bar 4 px wide in a 6 px slot. addAmp drops the oldest amplitudes so
 * that only as many bars as fit the width remain. onDraw centres each bar vertically, scaled
 * against the largest 16-bit sample value.
 */
package com.global.imac.global360.ui.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Bars of the amplitudes heard while recording, newest at the right. */
public class RecorderVisualizer extends View {

    private static final float MAX_AMPLITUDE = 32_767f;
    private final List<Integer> amps = new ArrayList<>();
    private final Paint paint = new Paint();

    public RecorderVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0xD5, 0x2B, 0x1E));
    }

    /** Adds one amplitude; tickDuration (ms) is the time each bar stands for. */
    public void addAmp(int amp, int tickDuration) {
        amps.add(amp);
        // Before layout the width is 0, so at least one bar is kept; a 600 px view keeps 100.
        int max = Math.max(1, getWidth() / 6);
        while (amps.size() > max) amps.remove(0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float middle = getHeight() / 2f;
        for (int i = 0; i < amps.size(); i++) {
            // An amplitude of 16384 in a 200 px view gives a half-height of about 50, and silence
            // still draws 1 px.
            float half = Math.max(1f, amps.get(i) / MAX_AMPLITUDE * middle);
            float x = getWidth() - (amps.size() - i) * 6f;
            canvas.drawRect(x, middle - half, x + 4f, middle + half, paint);
        }
    }
}
