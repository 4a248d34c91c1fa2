/*
 * Reads files packaged in the app's assets for JavaScript, as Base64 bytes or as UTF-8 text,
 * settling the given promise once per call. Both readers open the asset through the AssetManager,
 * loop until end of stream, and close the stream in finally. Failures go through reject, which
 * turns a FileNotFoundException into an ENOENT error naming the path and passes any other
 * exception's message with a null code.
 */
package fluo.android.react;

import android.content.res.AssetManager;
import android.util.Base64;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReferenceAssetsReader extends ReactContextBaseJavaModule {
    public ReferenceAssetsReader(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return "ReferenceAssetsReader";
    }

    @ReactMethod
    public void readFileAsset(String assetPath, Promise promise) {

        InputStream in = null;
        try {
            in = getReactApplicationContext().getAssets().open(assetPath, AssetManager.ACCESS_UNKNOWN);
            if (in == null) {
                reject(promise, assetPath, new Exception("Failed to open file"));
                return;
            }

            // Read to the end: available() and a single read may give less than the whole file.
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            // With an 8192-byte buffer, a 20000-byte asset takes three reads of 8192, 8192 and
            // 3616 bytes before read returns -1.
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                bytes.write(buffer, 0, count);
            }
            // NO_WRAP keeps the Base64 output on one line, without the line breaks the default
            // flag inserts every 76 characters.
            String base64 = Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
            promise.resolve(base64);
        } catch (Exception ex) {
            // Any failure is printed and then mapped by reject, so the promise is rejected rather
            // than left pending.
            ex.printStackTrace();
            reject(promise, assetPath, ex);
        } finally {
            if (in != null) {
                try {
                    // A failure to close is ignored because the promise has already been settled.
                    in.close();
                } catch (IOException ignored) { }
            }
        }
    }

    @ReactMethod
    public void readUtf8Asset(String assetPath, Promise promise) {

        InputStream in = null;
        BufferedReader bufferedReader = null;
        try {
            in = getReactApplicationContext().getAssets().open(assetPath, AssetManager.ACCESS_UNKNOWN);
            if (in == null) {
                reject(promise, assetPath, new Exception("Failed to open file"));
                return;
            }

            // The charset is named explicitly, so decoding does not depend on the platform
            // default.
            bufferedReader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            // Read by blocks, not lines, so the line separators stay in the text.
            StringBuilder total = new StringBuilder();
            char[] chars = new char[8192];
            int count;
            while ((count = bufferedReader.read(chars)) != -1) {
                total.append(chars, 0, count);
            }
            promise.resolve(total.toString());
        } catch (Exception ex) {
            ex.printStackTrace();
            reject(promise, assetPath, ex);
        } finally {
            // closing the reader also closes the underlying stream
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (IOException ignored) { }
            } else if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) { }
            }
        }
    }

    /**
     * Chooses the error shape: a missing asset, which AssetManager.open reports as
     * FileNotFoundException, gets the ENOENT code, and any other exception is rejected with a null
     * code and its own message.
     */
    private void reject(Promise promise, String uri, Exception ex) {
        if (ex instanceof FileNotFoundException) {
            rejectFileNotFound(promise, uri);
            return;
        }

        promise.reject(null, ex.getMessage());
    }

    private void rejectFileNotFound(Promise promise, String uri) {
        // For example, a missing "data/x.json" is rejected with code ENOENT and the message
        // ENOENT: no such file or directory, open 'data/x.json'.
        promise.reject("ENOENT", "ENOENT: no such file or directory, open '" + uri + "'");
    }
}
