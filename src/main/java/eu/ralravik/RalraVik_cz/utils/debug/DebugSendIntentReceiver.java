/*
 * Writes the current logcat buffer to a file and opens an e-mail send intent that attaches that
 * file, with the push log dump as the message body. onReceive calls the Hilt base first, which
 * injects pushLogger, and only then runs sendMail, where getContentText reads that logger. An
 * IOException while creating or writing the file shows a toast and no mail is sent.
 */
package eu.ralravik.RalraVik_cz.utils.debug;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.RalraVik_cz.push.PushLoggerFactory;
import eu.ralravik.RalraVik_cz.utils.FileUtils;
import eu.ralravik.RalraVik_cz.utils.SharedToast;
import eu.ralravik.javalib.push.logger.PushLogger;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import javax.inject.Inject;

/**
 * Vytvoří mail s připojeným logcatem a odešle ho na zadaný mail
 *
 */
public class DebugSendIntentReceiver extends Hilt_DebugSendIntentReceiver {

    private static final String EMAIL = "debug@mail.example";
    private static final String TYPE_MESSAGE_EMAIL = "message/rfc822";
    @Inject
    PushLogger pushLogger;
    /**
     * Text content in e-mail
     */
    private String getContentText() {
        // The body is a fixed header followed by whatever PushLoggerFactory.dump returns for the
        // injected logger.
        String text = "Push log: \n\n";
        text += PushLoggerFactory.dump(pushLogger);
        return text;
    }

    /**
     * Vytvoř mail a odešlí.
     * V mailu je připojený celý logcat
     */
    private void sendMail(Context context) {
        BufferedWriter bufferedWriter = null;
        BufferedReader bufferedReader = null;
        try {
            // mkdirs returns false when the directory already exists, and that result is not
            // checked, so an existing log directory is reused.
            String dir = FileUtils.getFilesRootDirectory() + "/log";
            File file = new File(dir);
            file.mkdirs();

            // The file name depends only on the application id, so each run overwrites the
            // previous dump.
            file = new File(file, BuildConfig.APPLICATION_ID + ".logcat");

            //write output stream
            bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file)));

            // With -d, logcat prints the existing buffer and exits, so the read loop ends at end
            // of stream instead of waiting for new lines; -v time adds a timestamp to each line.
            Process process = Runtime.getRuntime().exec("logcat -v time -d");
            bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;

            while ((line = bufferedReader.readLine()) != null) {
                bufferedWriter.write(line);
                bufferedWriter.newLine();
            }
            // Closed here so the file is complete before the mail client reads it.
            bufferedWriter.close();

            Intent emailIntent = new Intent(Intent.ACTION_SEND);

            // Write the email using the ACTION_SEND intent
            emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EMAIL});
            emailIntent.setType(TYPE_MESSAGE_EMAIL);
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "LOGCAT from " + BuildConfig.APPLICATION_ID);
            // The authority must match a provider declared as package name plus ".fileprovider",
            // and the file must lie under a path that provider exposes, otherwise getUriForFile
            // throws IllegalArgumentException.
            Uri attachmentUri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".fileprovider",
                    file
            );
            emailIntent.putExtra(Intent.EXTRA_STREAM, attachmentUri);
            // A receiver's context is not an activity, so starting an activity from it needs a new
            // task.
            emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            emailIntent.putExtra(Intent.EXTRA_TEXT, getContentText());

            // Send the email with the user's mail client
            context.startActivity(emailIntent);
        } catch (IOException ignored) {
            SharedToast.showText("Error while saving debug!", Toast.LENGTH_LONG);
        }
        // Runs on both the success and the failure path to release whatever was opened; errors
        // while closing are ignored.
        try {
            if (bufferedReader != null) {
                bufferedReader.close();
            }
            if (bufferedWriter != null) {
                bufferedWriter.close();
            }
        } catch (IOException ignored) {
        }

    }

    /**
     * On Intent logcat.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        sendMail(context);
    }
}
