/*
 * Routes callbacks from several libraries to one stored target object. Each interface method casts
 * target to the type it needs and runs its own logic. apply sends a gzip-compressed JSON POST for
 * a transport backend and turns the HTTP outcome into a Response. accept forwards a Bundle to a
 * relay's listener, and then finishes a crash-report enqueue task. onClick and shouldKeepOnScreen
 * act on activities, and onSuccess runs an Action.
 */
package app.dispatch;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.activity.result.ActivityResultLauncher;
import androidx.arch.core.util.Function;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.splashscreen.SplashScreen;

import com.luck.lib.camerax.listener.OnSelectGalleryListener;
import com.qb.camera.module.camera.ui.ChoosePictureActivity;
import com.qb.camera.module.home.ui.SplashActivity;
import com.qb.camera.module.swap.ui.RecentListActivity;

import callbacks.Action;

import crashlog.CrashLogger;

import crashreports.CrashReport;

import encoding.EncodingException;

import events.BundleConsumer;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import logging.Logger;

import relay.EventRelay;

import response.ResponseParser;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import transport.CctTransportBackend;

/**
 * One object serves several callback interfaces. The target's runtime type must match the
 * interface method that gets called, because each method casts it without checking. Only apply and
 * no other method reads kind.
 */
public final class CallbackDispatcher implements Function, BundleConsumer, Continuation,
        OnSuccessListener, SplashScreen.KeepOnScreenCondition, OnSelectGalleryListener {
    /**
     * Set by the creator and switched on in apply, but apply has only a default branch, so every
     * value takes the same request path.
     */
    public final int kind;
    /**
     * The object each callback acts on. Its required type depends on which interface method is
     * called, and a mismatch fails with ClassCastException.
     */
    public final Object target;

    public CallbackDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * A checked exception from opening, writing or reading the connection leaves through
     * sneakyThrow unwrapped. The exceptions are connect and encode failures while writing the
     * body, which become responses instead.
     */
    @Override
    public final Object apply(Object input) {
        try {
            // Every kind treats target and input as a CCT backend and request.
            switch (kind) {
                default:
                    {
                        CctTransportBackend backend = (CctTransportBackend) target;
                        CctTransportBackend.Request request = (CctTransportBackend.Request) input;
                        Logger.debug("Making request to: %s", request.url);
                        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
                        // The connect timeout is fixed at 30 seconds, while the read timeout comes
                        // from the backend.
                        connection.setConnectTimeout(30000);
                        connection.setReadTimeout(backend.readTimeout);
                        connection.setDoOutput(true);
                        // Redirects are not followed automatically. Codes 301, 302 and 307 are
                        // returned to the caller below with their Location, so it can retry at the
                        // new URL.
                        connection.setInstanceFollowRedirects(false);
                        connection.setRequestMethod("POST");
                        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.9"));
                        connection.setRequestProperty("Content-Encoding", "gzip");
                        connection.setRequestProperty("Content-Type", "application/json");
                        connection.setRequestProperty("Accept-Encoding", "gzip");
                        // The API key header is sent only when the request carries a key.
                        String apiKey = request.apiKey;
                        if (apiKey != null) {
                            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                        }

                        // The request body is written gzip-compressed
                        try (OutputStream outputStream = connection.getOutputStream();
                             OutputStream stream = new GZIPOutputStream(outputStream)) {
                            backend.encoder.encode(request.payload, new BufferedWriter(new OutputStreamWriter(stream)));
                        } catch (ConnectException | UnknownHostException e) {
                            // Failing to reach the host is reported as a 500 response rather than
                            // thrown, so the caller can treat it like a server error.
                            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
                            return new CctTransportBackend.Response(500, null, 0L);
                        } catch (EncodingException | IOException e) {
                            // Any other I/O or encoding failure while writing the body becomes a
                            // 400 response.
                            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
                            return new CctTransportBackend.Response(400, null, 0L);
                        }

                        // Reading the status code waits for the server's reply, after the body
                        // stream has been closed by the try-with-resources above.
                        int responseCode = connection.getResponseCode();
                        Logger.debug("Status Code: %d", responseCode);
                        Logger.debugWithTag("CctTransportBackend", "Content-Type: %s",
                                connection.getHeaderField("Content-Type"));
                        Logger.debugWithTag("CctTransportBackend", "Content-Encoding: %s",
                                connection.getHeaderField("Content-Encoding"));
                        // For example, 200 parses the body for a wait time, 404 returns
                        // Response(404, null, 0) without reading the body, and 301 falls through
                        // to the redirect branch.
                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                            if (responseCode != 200) {
                                return new CctTransportBackend.Response(responseCode, null, 0L);
                            }
                            // The body is unzipped only when the server labels it gzip; otherwise
                            // the raw stream is parsed directly.
                            try (InputStream inputStream = connection.getInputStream();
                                 InputStream responseStream = "gzip".equals(connection.getHeaderField("Content-Encoding"))
                                         ? new GZIPInputStream(inputStream)
                                         : inputStream) {
                                // Only the parsed wait interval is kept from the response body.
                                long waitMillis = ResponseParser.parse(
                                        new BufferedReader(new InputStreamReader(responseStream))).waitMillis;
                                return new CctTransportBackend.Response(responseCode, null, waitMillis);
                            }
                        }
                        // Redirects carry the new endpoint in the Location header
                        String location = connection.getHeaderField("Location");
                        // The redirect status code is kept, so the caller can tell a redirect from
                        // a success.
                        return new CctTransportBackend.Response(responseCode, new URL(location), 0L);
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw only lets the compiler see that the
            // method exits here.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Forwards the bundle unchanged to the relay's bundleListener, so target must be an
     * EventRelay.
     */
    @Override
    public final void accept(Bundle bundle) {
        ((EventRelay) target).bundleListener.accept(bundle);
    }

    /**
     * Handles completion of a crash-report enqueue task and returns a Boolean: true when the
     * report was enqueued, false otherwise.
     */
    @Override
    public final Object then(Task task) {
        boolean enqueued;
        if (task.isSuccessful()) {
            CrashReport report = (CrashReport) task.getResult();
            CrashLogger logger = CrashLogger.INSTANCE;
            logger.debug(new StringBuilder("Crashlytics report successfully enqueued to DataTransport: ")
                    .append(report.getId()).toString());
            // Once the report is enqueued, its file on disk is deleted. A failed delete only logs
            // a warning and still counts as success.
            File file = report.getFile();
            if (file.delete()) {
                logger.debug(new StringBuilder("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.warn(new StringBuilder("Crashlytics could not delete report file: ")
                        .append(file.getPath()).toString(), null);
            }
            enqueued = true;
        } else {
            // On failure the task's exception is logged and the report file is left in place.
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return enqueued;
    }

    /**
     * Builds a camera intent from the activity and launches it through chooseLauncher. If the
     * launcher is still null, the click only creates the intent.
     */
    @Override
    public final void onClick() {
        RecentListActivity activity = (RecentListActivity) target;
        Intent intent = ChoosePictureActivity.intentFactory.createCameraIntent(activity);
        ActivityResultLauncher<Intent> launcher = activity.chooseLauncher;
        if (launcher != null) {
            launcher.launch(intent);
        }
    }

    /**
     * The success result is ignored; only the target Action is invoked.
     */
    @Override
    public final void onSuccess(Object result) {
        ((Action) target).invoke();
    }

    /**
     * The splash screen stays visible while the activity's keep flag reads true, and the flag is
     * read fresh on every call.
     */
    @Override
    public final boolean shouldKeepOnScreen() {
        SplashActivity activity = (SplashActivity) target;
        return activity.getKeepSplashOnScreen().get();
    }

    // Rethrows checked exceptions without wrapping them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original exception, checked or not, is
        // thrown as it is.
        throw (T) thrown;
    }
}
