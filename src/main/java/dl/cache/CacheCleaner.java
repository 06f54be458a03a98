/*
 * Deletes checked junk entries from storage and reports each removed file, then completion, to a
 * CleanListener. clearAsync runs clearSelected on a background executor. clearSelected walks the
 * JunkGroup items and passes each checked option's paths to deleteRecursive, which posts every
 * file through the Handler before removing it. cancel sets a volatile flag that both loops poll,
 * so a running clean stops at its next item or file.
 */
package dl.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import dl.junk.AppCacheJunk;
import dl.junk.FileJunk;
import dl.junk.JunkEntry;
import dl.junk.JunkGroup;
import dl.junk.JunkItem;
import dl.junk.JunkOption;
import dl.junk.MultiPathJunk;
import dl.listener.CleanListener;

import bolts.Continuation;
import bolts.Task;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;

public class CacheCleaner {

    public static class Builder {
        private Context context;

        private CleanListener listener;

        private List<JunkItem> items;
        public Builder(Context context) {
            this.context = context;
        }

        public Builder setItems(List<JunkItem> items) {
            this.items = items;
            return this;
        }

        public Builder setListener(CleanListener listener) {
            this.listener = listener;
            return this;
        }

        public CacheCleaner build() {
            return new CacheCleaner(this);
        }
    }

    /**
     * Set by cancel on any thread and polled by the background walk; it is never reset, so a
     * cancelled cleaner stays stopped.
     */
    private volatile boolean cancelled;

    @SuppressLint("StaticFieldLeak")
    private volatile static Builder instance;

    private CleanListener listener;

    private static final String androidDataRoot
            = Environment.getExternalStorageDirectory() + "/Android/data/";
    private List<JunkItem> items;

    /**
     * Tied to the looper of the thread that constructs the cleaner, so onFileCleaned runs on that
     * thread.
     */
    private Handler handler = new Handler();

    public CacheCleaner(Builder builder) {
        this.listener = builder.listener;
        this.items = builder.items;
    }

    /**
     * continueWith runs the UI-thread step whether clearSelected finished, stopped early or threw,
     * so onComplete arrives once per call either way.
     */
    public void clearAsync() {
       Task.call(new Callable<Void>() {
           @Override
           public Void call() throws Exception {
               clearSelected();
               return null;
           }
       }, Task.BACKGROUND_EXECUTOR)
       .continueWith(new Continuation<Void, Task<Void>>() {
           @Override
           public Task<Void> then(Task<Void> task) throws Exception {
               if(listener != null) {
                   listener.onComplete();
               }
               return null;
           }
       }, Task.UI_THREAD_EXECUTOR);
    }

    public void cancel() {
        cancelled = true;
    }

    /**
     * Double-checked locking creates one shared Builder holding the application context; contexts
     * passed on later calls are ignored.
     */
    public static Builder getInstance(Context context) {
        if(instance == null) {
            synchronized (CacheCleaner.class) {
                if(instance == null) {
                    instance = new Builder(context.getApplicationContext());
                }
            }
        }

        return instance;
    }

    public void clearSelected() {
        for(JunkItem item: items) {
            if (cancelled) {
                return;
            }
            if(item instanceof JunkGroup) {
                JunkGroup group = (JunkGroup)item;
                for(int i = 0; i < group.getList().size(); i++) {
                    // Every group child must be a JunkOption, or this cast throws.
                    JunkOption option = (JunkOption) group.getList().get(i);
                    if(option.isChecked()) {
                        if(option instanceof AppCacheJunk) {
                            deleteRecursive(new File(androidDataRoot + option.getPackageName() + "/cache"));
                        } else if(option instanceof MultiPathJunk) {
                            for(JunkEntry child:((MultiPathJunk)option).getChildren()) {
                                if(child.getPaths() == null) {
                                    continue;
                                }
                                for (String path:child.getPaths()) {
                                    deleteRecursive(new File(path));
                                }
                            }
                        } else if(option instanceof FileJunk) {
                            FileJunk fileOption = (FileJunk)option;
                            deleteRecursive(new File(fileOption.getPath()));
                        }
                    }
                }
            }
        }
    }

    /**
     * Children go before their directory because File.delete fails on a non-empty directory; only
     * regular files are reported.
     */
    private void deleteRecursive(File file) {
        if (cancelled) {
            return;
        }
        if(!file.exists()) {
            return;
        }

        if(file.isFile()) {
            // Length is read first, since a deleted file reports 0: a 4096-byte file is reported
            // as 4096 even if the delete then fails.
            notifyCleared(file.getAbsolutePath(), file.length());
            file.delete();
        }

        if(file.isDirectory()) {
            File[] files = file.listFiles();

            // A null listing from an unreadable directory and an empty listing both end in a
            // single delete attempt on the directory.
            if(files == null || files.length == 0) {
                file.delete();
                return;
            }

            for(File child:files) {
                deleteRecursive(child);
            }

            // If cancel interrupted the loop, children remain and this delete leaves the directory
            // in place.
            file.delete();
        }
    }

    private void notifyCleared(final String path, final long size) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if(listener != null) {
                    listener.onFileCleaned(path,size);
                }
            }
        });
    }
}
