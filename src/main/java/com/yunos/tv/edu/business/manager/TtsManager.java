/*
 * Keeps one shared text-to-speech engine, created by the first playNormal call. Until its init
 * callback reports success, playAudio refuses and playNormal keeps only the latest text, which the
 * callback speaks once ready. All state is guarded by the instance lock.
 */
package com.yunos.tv.edu.business.manager;

import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.yunos.tv.edu.base.utils.AppUtils;

/**
 * Speaks texts. playAudio speaks at once if the engine is ready; playNormal also waits for the
 * engine to start.
 */
public class TtsManager {

    private static TtsManager instance;

    private TextToSpeech tts;
    private boolean ready;
    /**
     * Text waiting for the engine to start; a newer playNormal call replaces it and stop clears
     * it.
     */
    private String pending;

    public static synchronized TtsManager getInstance() {
        if (instance == null) {
            instance = new TtsManager();
        }
        return instance;
    }

    public synchronized boolean playAudio(String text, UtteranceProgressListener listener) {
        if (!ready) {
            return false;
        }
        tts.setOnUtteranceProgressListener(listener);
        // QUEUE_FLUSH cuts off whatever is being spoken; the text doubles as the utterance id the
        // listener gets.
        return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text) == TextToSpeech.SUCCESS;
    }

    public synchronized boolean playNormal(String text) {
        if (ready) {
            return tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text) == TextToSpeech.SUCCESS;
        }
        pending = text;
        if (tts == null) {
            tts = new TextToSpeech(AppUtils.getApplication(), new TextToSpeech.OnInitListener() {
                @Override
                public void onInit(int status) {
                    synchronized (TtsManager.this) {
                        ready = status == TextToSpeech.SUCCESS;
                        if (ready && pending != null) {
                            tts.speak(pending, TextToSpeech.QUEUE_FLUSH, null, pending);
                        }
                        pending = null;
                    }
                }
            });
        }
        // Returns true even when the text is only waiting; if the engine fails to start it is
        // dropped unspoken.
        return true;
    }

    public synchronized void stop() {
        pending = null;
        if (ready) {
            tts.stop();
        }
    }
}
