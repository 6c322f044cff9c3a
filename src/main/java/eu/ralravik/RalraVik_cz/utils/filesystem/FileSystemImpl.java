/*
 * Implements the javalib FileSystem interface, holding the Context and the
 * MediaStoreContentResolverImpl passed to its constructor. It depends on the concrete resolver
 * class rather than the javalib interface, so only that implementation can be supplied.
 */
package eu.ralravik.RalraVik_cz.utils.filesystem;

import android.content.Context;

import eu.ralravik.RalraVik_cz.dependency.content.resolver.MediaStoreContentResolverImpl;
import eu.ralravik.javalib.utils.filesystem.FileSystem;

public class FileSystemImpl implements FileSystem {

    private final Context context;
    private final MediaStoreContentResolverImpl contentResolver;

    public FileSystemImpl(Context context, MediaStoreContentResolverImpl contentResolver) {
        this.context = context;
        this.contentResolver = contentResolver;
    }
}
