/*
 * Runs one microphone recording at a time through a shared instance. startRecorder configures and
 * starts a MediaRecorder writing an M4A file, then posts a tick on the main looper that reports
 * the peak amplitude until the recorder is released. stopRecorder finishes the file and passes its
 * path to the onDone callback, while cancelRecorder deletes it. Both end in release, which removes
 * the pending tick and nulls mediaRecorder; that null stops the tick loop and makes later stop or
 * cancel calls do nothing.
 */
package com.global.imac.global360.util;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.function.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Records audio messages to a file through MediaRecorder (AAC, 44.1 kHz, mono), reporting the
 * amplitude once per buffer while it records.
 */
public final class Recorder {

    private static final int SAMPLE_RATE = 44_100;
    private static Recorder instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaRecorder mediaRecorder;
    private String path;
    private Consumer<String> onDone;
    private Function1<Integer, Unit> onAmp;

    public static synchronized Recorder getInstance() {
        if (instance == null) instance = new Recorder();
        return instance;
    }

    /** Bytes per second of 16-bit mono samples. */
    public int getByteRate() {
        return SAMPLE_RATE * 2;
    }

    /** Bytes of one 40 ms buffer. */
    public int getBufferSize() {
        // At 88200 bytes a second, this is 88200 / 25 = 3528 bytes.
        return getByteRate() / 25;
    }

    public String generatePath(Context context) {
        return new File(context.getCacheDir(), "audio_" + System.currentTimeMillis() + ".m4a").getPath();
    }

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (mediaRecorder == null) return;
            onAmp.invoke(mediaRecorder.getMaxAmplitude());
            // The delay is one buffer's duration: 3528 * 1000 / 88200 = 40 ms, so the amplitude is
            // reported about 25 times a second.
            handler.postDelayed(this, getBufferSize() * 1000L / getByteRate());
        }
    };

    public void startRecorder(String path, Function1<Integer, Unit> onAmp, Consumer<String> onDone) {
        this.path = path;
        this.onAmp = onAmp;
        this.onDone = onDone;
        try {
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.setAudioSamplingRate(SAMPLE_RATE);
            mediaRecorder.setAudioChannels(1);
            mediaRecorder.setOutputFile(path);
            mediaRecorder.prepare();
            mediaRecorder.start();
            handler.post(tick);
        } catch (Exception e) {
            release();
            throw new IllegalStateException("No se pudo grabar", e);
        }
    }

    /** Stops and hands the recorded file to the listener given at start. */
    public void stopRecorder() {
        if (mediaRecorder == null) return;
        try {
            mediaRecorder.stop();
        } finally {
            release();
        }
        // Reached only when stop succeeded; if stop throws, release still runs but the exception
        // skips the callback.
        onDone.accept(path);
    }

    /** Stops and deletes the recording. */
    public void cancelRecorder() {
        if (mediaRecorder == null) return;
        try {
            mediaRecorder.stop();
        } catch (RuntimeException ignored) {
            // Nothing was recorded yet; the file is dropped anyway.
        } finally {
            release();
        }
        new File(path).delete();
    }

    private void release() {
        handler.removeCallbacks(tick);
        if (mediaRecorder != null) mediaRecorder.release();
        mediaRecorder = null;
    }
}
