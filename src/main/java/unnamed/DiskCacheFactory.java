/*
 * Builds a size-limited DiskLruCacheWrapper in the directory supplied by a DirectoryProvider,
 * creating the directory first when needed.
 */
package unnamed;

import com.bumptech.glide.load.engine.cache.DiskCache;
import com.bumptech.glide.load.engine.cache.DiskLruCacheWrapper;

import java.io.File;

public class DiskCacheFactory implements DiskCache.Factory {
    public final long maxSize;
    public final DirectoryProvider directoryProvider;

    public DiskCacheFactory(DirectoryProvider directoryProvider, long maxSize) {
        this.maxSize = maxSize;
        this.directoryProvider = directoryProvider;
    }

    @Override
    public DiskCache build() {
        File dir = this.directoryProvider.getDirectory();
        if (dir == null) {
            return null;
        }
        // mkdirs is tried only when the path is not already a directory; a path that is a plain
        // file, or a directory that cannot be created, yields null just like a missing directory.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return DiskLruCacheWrapper.create(dir, this.maxSize);
    }

    public interface DirectoryProvider {
        File getDirectory();
    }
}
