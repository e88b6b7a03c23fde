/*
 * Speaks run prompts through one shared TextToSpeech engine. Prompts given before onInit reports
 * success wait in pending and are spoken in order once it does. After that, speak queues directly,
 * and onDestroy ends the engine so the next getSingleton makes a new one.
 */
package com.telvovel.android.util;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Spoken run prompts through the system TextToSpeech engine. Prompts given before the engine is
 * ready are spoken once it is.
 */
public class TextToSpeecher implements TextToSpeech.OnInitListener {

    /**
     * The shared instance, created lazily by getSingleton.
     */
    private static TextToSpeecher singleton;
    private final TextToSpeech tts;
    private boolean ready;
    private final List<String> pending = new ArrayList<>();

    private TextToSpeecher(Context context) {
        // The engine is built on the application context, so it does not hold on to the caller's
        // Activity.
        tts = new TextToSpeech(context.getApplicationContext(), this);
    }

    public static TextToSpeecher getSingleton(Context context) {
        if (singleton == null) {
            singleton = new TextToSpeecher(context);
        }
        return singleton;
    }

    /** Shuts the engine down; the next getSingleton makes a new one. */
    public static void onDestroy() {
        if (singleton != null) {
            singleton.tts.shutdown();
            singleton = null;
        }
    }

    @Override
    public void onInit(int status) {
        // On failure ready stays false, so later prompts keep collecting in pending.
        if (status != TextToSpeech.SUCCESS) return;
        tts.setLanguage(Locale.CHINESE);
        ready = true;
        // The flush runs after ready is set, so speak passes each text straight to the engine
        // instead of adding it back to the list it is walking.
        for (String text : pending) {
            speak(text);
        }
        pending.clear();
    }

    private void speak(String text) {
        if (ready) {
            // QUEUE_ADD plays prompts one after another instead of cutting off the one being
            // spoken.
            tts.speak(text, TextToSpeech.QUEUE_ADD, null, null);
        } else {
            pending.add(text);
        }
    }

    /** Seconds as spoken minutes and seconds, e.g. 365 gives "6分5秒". */
    private static String spokenTime(long seconds) {
        // Minutes are not capped at 60 and a zero minute part is left out. For example, 59 gives
        // "59秒", 120 gives "2分0秒" and 3700 gives "61分40秒".
        String text = seconds / 60 > 0 ? seconds / 60 + "分" : "";
        return text + seconds % 60 + "秒";
    }

    public void run_start() {
        speak("开始跑步");
    }

    public void sport_pause() {
        speak("运动已暂停");
    }

    public void sport_continue() {
        speak("运动已继续");
    }

    /** The first kilometre, run in the given seconds. */
    public void first(long time) {
        speak("您已跑了1公里，用时" + spokenTime(time));
    }

    /** Kilometre number mileage, total seconds time, and lapTime seconds for the last kilometre. */
    public void moreMilesSoundFile(long mileage, long time, long lapTime) {
        // For example, 3, 1000 and 300 give "您已跑了3公里，总用时16分40秒，最近一公里用时5分0秒".
        speak("您已跑了" + mileage + "公里，总用时" + spokenTime(time) + "，最近一公里用时" + spokenTime(lapTime));
    }

    public void completed_goals() {
        speak("恭喜您，已完成本次目标");
    }

    public void failure_over() {
        speak("很遗憾，本次跑步未完成目标");
    }
}
