// Stand-in for the maker's javalib, which no registry serves.
package eu.ralravik.javalib.utils.notification.sound;

public interface SoundManager {
}
