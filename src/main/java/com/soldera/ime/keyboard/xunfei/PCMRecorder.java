/*
 * Records 16 kHz mono 16-bit microphone audio and reports start and stop to one
 * OnAudioStatusUpdateListener. That listener receives the AudioRecord and a frame buffer to read
 * from. startRecord takes transient audio focus, builds the recorder if there is none, and starts
 * it. stopRecord stops and releases it and returns the elapsed milliseconds, while cancelRecord
 * stops it after a delay without releasing it. Each of these calls the listener without a null
 * check, so the listener should be set first.
 */
package com.soldera.ime.keyboard.xunfei;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.util.Log;

import unnamed.FileUtils;
import unnamed.ThreadUtils;

public class PCMRecorder {
  public final static int CHANNEL_COUNT = 1;
  // 录制的音频采样率为16000
  public final static int RECORDING_SAMPLE_RATE = 16000;
  // 录音的通道，这里设置为单声道
  public final static int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
  // 录音的音频编码
  private final static int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
  // AudioRecord是安卓的录音类
  private AudioRecord audioRecord;
  private boolean isRecording = false;
  private byte[] audioBuffer;
  private long startTime;
  private long endTime;
  private Context context;
  private int maxAmplitude;
  private final String TAG = "PCMRecorder";
  private OnAudioStatusUpdateListener audioStatusUpdateListener;

  public PCMRecorder(Context context, String text) {
    this.context = context;
  }

  /**
   * Requests transient focus on the music stream when mute is true and abandons focus otherwise.
   * It returns true only when the system grants the request, and false for a null context or a
   * missing audio service.
   */
  public static boolean muteAudioFocus(Context context, boolean mute) {
    boolean granted = false;
    if (context == null) {
      return false;
    }
    AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    if (am == null) {
      return false;
    }
    if (mute) {
      int result = am.requestAudioFocus(null, AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
      if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        granted = true;
      }
    } else {
      int result = am.abandonAudioFocus(null);
      if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        granted = true;
      }
    }
    return granted;
  }

  private void startRecording() {
    // 1280 bytes: at 16000 samples per second and 2 bytes per sample this is 640 samples, or 40 ms
    // of audio per frame.
    byte[] frame = new byte[640 * 2];
    audioRecord.startRecording();
    audioStatusUpdateListener.onStartRecording(audioRecord, frame);
  }

  public void cancelRecord() {
    // Runs 500 ms later, unless a recording has started since. The recorder is stopped but not
    // released or nulled, so the next startRecord reuses it.
    final long cancelledStart = startTime;
    ThreadUtils.runDelayed(() -> {
      if (startTime != cancelledStart)
        return;
      muteAudioFocus(context, false);
      if (audioRecord == null)
        return;
      isRecording = false;
      audioStatusUpdateListener.onStop(WebIATWS.PCM_OUT_TO_WAV_FILE);
      try {
        audioRecord.stop();
      } catch (Exception e) {
        Log.getStackTraceString(e);
      }
    }, 500L);
  }

  public void setOnAudioStatusUpdateListener(
      OnAudioStatusUpdateListener audioStatusUpdateListener) {
    this.audioStatusUpdateListener = audioStatusUpdateListener;
  }

  @SuppressLint("MissingPermission")
  public void startRecord() {
    muteAudioFocus(context, true);
    // A recorder left by cancelRecord is reused. After stopRecord the field is null, so a new one
    // is built with the smallest buffer the platform allows for this format.
    if (audioRecord == null) {
      int bufferSizeInBytes = AudioRecord.getMinBufferSize(RECORDING_SAMPLE_RATE, CHANNEL_CONFIG,
          AUDIO_FORMAT);
      audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, RECORDING_SAMPLE_RATE, CHANNEL_CONFIG,
          AUDIO_FORMAT, bufferSizeInBytes);
    }
    try {
      FileUtils.prepareFile(WebIATWS.PCM_IN_FILE);

      isRecording = true;
      startRecording();
      // Stamped after starting; cancelRecord compares against this value to drop a cancel queued
      // before a newer recording.
      startTime = System.currentTimeMillis();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public long stopRecord() {
    muteAudioFocus(context, false);
    if (audioRecord == null) {
      return 0;
    }
    endTime = System.currentTimeMillis();
    isRecording = false;
    try {
      audioRecord.stop();
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Released even if stop throws, then nulled so the next start builds a new recorder.
      audioRecord.release();
    }
    audioRecord = null;
    audioStatusUpdateListener.onStop(WebIATWS.PCM_OUT_TO_WAV_FILE);
    return endTime - startTime;
  }

  public interface OnAudioStatusUpdateListener {

    void onStartRecording(AudioRecord audioRecord, byte[] data);

    void onVoiceLevel(float db, double maxAmplitudes);

    void onUpdate(int db, long time);

    /**
     * 录音结束，文件路径
     *
     * @param filePath 路径
     */
    void onStop(String filePath);
  }
}
