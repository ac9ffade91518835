/*
 * Wraps one MediaPlayer shared by every caller of getInstance. play resets that player, loads the
 * URL asynchronously, starts playback once prepared, and forwards the prepared, completion and
 * error events to the caller's listener. The other methods act on the same player and swallow
 * IllegalStateException; after release, the next play creates a fresh player.
 */
package almanac.voice;

import android.media.AudioManager;
import android.media.MediaPlayer;

public class VoicePlayer {
	private static volatile VoicePlayer instance;
	private static final int lock [] =new int[0];
	private MediaPlayer player;
	public interface PlayerListener {
		void onError2(MediaPlayer mp);
		void onCompletion2(MediaPlayer mp);
		void onPrepared2(MediaPlayer mp);
	}
	private VoicePlayer( ) {
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
	}

	public static VoicePlayer getInstance( ) {
		// The volatile field lets later calls skip the lock, and the second check stops two
		// threads that both saw null from each building a player.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new VoicePlayer();
				}
			}
		}
		return instance;
	}

	public void release() {
		if (this. player != null) {
			try {
				this. player.stop();
			} catch (IllegalStateException e) {
			}
			this. player.release();
			this. player = null;
		}
	}

	public void pause() {
		if (this. player != null) {
			try {
				this. player.pause();
			} catch (IllegalStateException e) {
			}
		}
	}

	public void reset() {
		if (this. player != null) {
			try {
				this. player.reset();
			} catch (IllegalStateException e) {
			}
		}
	}

	public void start6() {
		if (this. player != null) {
			try {
				this. player.start();
			} catch (IllegalStateException e) {
			}
		}
	}

	public void play(String url ,final PlayerListener listener) {
		try {
			if (this.player == null) {
				this. player = new MediaPlayer();
				this. player.setAudioStreamType(AudioManager.STREAM_MUSIC);
			}
			// Resetting first returns the player to its idle state, which setDataSource requires
			// after an earlier load.
			reset();
			this. player.setDataSource(url);
			this. player.prepareAsync();
			this. player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {

				@Override
				public void onPrepared(MediaPlayer mp) {
					player.start();
					listener.onPrepared2(mp);
				}
			});
			this. player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {

					listener.onCompletion2(mp);
				}
			});
			this. player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
				@Override
				public boolean onError(MediaPlayer mp, int what, int extra) {
					listener.onError2(mp);
					// Returning true marks the error as handled, so MediaPlayer does not also call
					// the completion listener.
					return true;
				}
			});
		} catch (Exception e) {
			// A failure in setDataSource or prepareAsync ends here with a printed trace, and the
			// listener receives no callback.
			e.printStackTrace();
		}
	}

}
