/*
 * Creates a SoundManagerImpl backed by Android implementations of the file system, media store,
 * media and content resolver. One resolver instance is shared by the file system and the manager.
 * The destination directory is the external notifications directory, prepared with makeDirRXForAll
 * before use.
 */
package eu.ralravik.RalraVik_cz.utils.notification.sound;

import android.content.Context;

import eu.ralravik.RalraVik_cz.BuildConfig;
import eu.ralravik.RalraVik_cz.dependency.content.MediaStoreImpl;
import eu.ralravik.RalraVik_cz.dependency.content.StorageHelper;
import eu.ralravik.RalraVik_cz.dependency.content.resolver.MediaStoreContentResolverImpl;
import eu.ralravik.RalraVik_cz.dependency.content.value.MediaImpl;
import eu.ralravik.RalraVik_cz.utils.FileUtils;
import eu.ralravik.RalraVik_cz.utils.filesystem.FileImpl;
import eu.ralravik.RalraVik_cz.utils.filesystem.FileSystemImpl;
import eu.ralravik.javalib.dependency.content.ContentValuesBuilder;
import eu.ralravik.javalib.utils.filesystem.File;
import eu.ralravik.javalib.utils.notification.sound.SoundManager;
import eu.ralravik.javalib.utils.notification.sound.SoundManagerImpl;

public class SoundManagerFactory {

    public static SoundManager create(Context context) {
        StorageHelper storageHelper = new StorageHelper();
        // This resolver is passed both to FileSystemImpl and to SoundManagerImpl, so both work
        // through the same instance.
        MediaStoreContentResolverImpl contentResolver = new MediaStoreContentResolverImpl(context, new FileUtils(), storageHelper);
        final FileSystemImpl fileSystem = new FileSystemImpl(context, contentResolver);
        return new SoundManagerImpl(
                fileSystem,
                contentResolver,
                new MediaStoreImpl(new ContentValuesBuilder()),
                new MediaImpl(),
                getSoundsDestinationDir(),
                new SoundSettingsImpl(),
                BuildConfig.APPLICATION_ID
        );
    }

    private static File getSoundsDestinationDir() {
        final java.io.File soundsDir = FileUtils.getExternalStorageNotificationsDir();
        // When there is no external notifications directory, create passes null to
        // SoundManagerImpl as the destination.
        if (soundsDir == null) {
            return null;
        }
        // The directory is prepared with makeDirRXForAll before it is wrapped, so the manager
        // receives a directory that has already been set up.
        FileUtils.makeDirRXForAll(soundsDir);
        return new FileImpl(soundsDir);
    }
}
