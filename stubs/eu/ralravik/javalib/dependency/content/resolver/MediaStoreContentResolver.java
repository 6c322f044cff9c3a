// Stand-in for the maker's javalib, which no registry serves.
package eu.ralravik.javalib.dependency.content.resolver;

public interface MediaStoreContentResolver {
}
