package dl.cache;

import android.content.Context;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;

/**
 * Reads a data file that ships in assets (a plain JSON file) into the given type.
 */
public final class CacheFileReader {
    private static volatile CacheFileReader instance;

    private final Context context;
    private final Gson gson = new Gson();

    private CacheFileReader(Context context) {
        this.context = context.getApplicationContext();
    }

    public static CacheFileReader getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheFileReader.class) {
                if (instance == null) {
                    instance = new CacheFileReader(context);
                }
            }
        }
        return instance;
    }

    /** Returns the file's content as {@code type}, or null when it can't be read. */
    public Object read(String name, Type type) {
        try (Reader reader = new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
