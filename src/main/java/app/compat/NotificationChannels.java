/*
 * Creates a notification channel with a fixed id, and gives up a previously requested audio focus.
 */
package app.compat;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class NotificationChannels {
    public static NotificationChannel newFcmFallbackChannel(String name) {
        // The id is fixed, so every call describes the same channel. Only the user-visible name
        // varies, and the importance is always 3.
        return new NotificationChannel("fcm_fallback_notification_channel", name, 3);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }
}
