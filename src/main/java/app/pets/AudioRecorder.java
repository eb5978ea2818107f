/*
 * Records microphone audio into an AAC-encoded MPEG-4 file named after the current time, using one
 * shared instance from getInstance. startRecording reuses or creates the recorder, configures it,
 * picks a folder, builds the file path, then prepares and starts. The running recorder stays in
 * the public recorder field, which is the only state between calls.
 */
package app.pets;

import android.content.Context;
import android.media.MediaRecorder;
import android.os.Environment;
import android.text.format.DateFormat;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class AudioRecorder {
    /**
     * Lazily created shared instance; read it through getInstance rather than directly, since it
     * stays null until the first call.
     */
    public static AudioRecorder audioRecorder;
    public MediaRecorder recorder;

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, and the
     * second check stops two racing threads from each building one.
     */
    public static AudioRecorder getInstance() {
        if (audioRecorder == null) {
            synchronized (AudioRecorder.class) {
                if (audioRecorder == null) audioRecorder = new AudioRecorder();
            }
        }
        return audioRecorder;
    }

    /**
     * Leaves the recorder running on success; on failure the recorder field ends up null.
     */
    public void startRecording(Context context) {
        if (recorder == null) {
            recorder = new MediaRecorder();
        }
        // MediaRecorder needs audio source, then output format, then encoder, then output file
        // before prepare; out-of-order calls throw IllegalStateException, which the catch below
        // handles.
        try {
            //设置麦克风
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            //音频输出格式：MPEG_4
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            //音频编码：aac
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            String path;
            // With external storage mounted the file goes in the app's external cache folder;
            // otherwise in a coach subfolder of internal files storage.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                path = context.getExternalCacheDir().getAbsolutePath() + "/";
                Log.i("--->", ";;; " + path);
            } else {
                path = context.getApplicationContext().getFilesDir().getAbsolutePath() + "/coach/";
                Log.i("--->", ";22222;; " + path);
            }

            // The name has one-second precision, so two recordings started within the same second
            // get the same path.
            String fileName = DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".m4a";


            //生成文件夹
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            path = path + fileName;

            // 设置录音保存的文件
            recorder.setOutputFile(path);
            recorder.prepare();
            recorder.start();

        } catch (IllegalStateException | IOException e) {
            // Failures are logged, and the recorder is released and cleared, so the caller finds
            // no recorder and the next call starts afresh. If prepare throws, start is never reached.
            Log.i("RecordUtil!", "IllegalStateException ：" + e.getMessage());
            recorder.release();
            recorder = null;
        }
    }
}
