/*
 * Plays one audio file at a time through a single MediaPlayer held in static state, so all callers
 * share it and each playSound call stops whatever was playing. isPause records whether pause()
 * stopped playback, so resume() restarts only after that. release() frees the player, and the next
 * playSound builds a fresh one.
 */
package com.victor.victorparents.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.IOException;

public class MediaHelper {
	private static MediaPlayer mPlayer;
	private static boolean isPause;

	public static void playSound(String filePath, MediaPlayer.OnCompletionListener listener) {
		if (mPlayer == null) {
			mPlayer = new MediaPlayer();
		} else {
			mPlayer.reset();
		}

		mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
		mPlayer.setOnCompletionListener(listener);
		mPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				// Resetting returns the player to idle; returning false makes MediaPlayer call the
				// completion listener as well.
				mPlayer.reset();
				return false;
			}
		});


		isPause = false;
		try {
			mPlayer.setDataSource(filePath);
			mPlayer.prepare();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
			return;
		} catch (SecurityException e) {
			e.printStackTrace();
			return;
		} catch (IllegalStateException e) {
			e.printStackTrace();
			return;
		} catch (IOException e) {
			throw new RuntimeException("读取文件异常："+e.getMessage());
		}
		mPlayer.start();
	}

	public static void pause() {
		if (mPlayer != null && mPlayer.isPlaying()) {
			mPlayer.pause();
			isPause = true;
		}
	}

	public static void resume() {
		if (mPlayer != null && isPause) {
			mPlayer.start();
			isPause = false;
		}
	}

	public static void release() {
		if (mPlayer != null) {
			mPlayer.release();
			mPlayer = null;
		}
	}
}
