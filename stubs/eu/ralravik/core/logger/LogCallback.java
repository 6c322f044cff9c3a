// Stand-in for the maker's core logger, which no registry serves.
package eu.ralravik.core.logger;

public interface LogCallback {
    void onEnabled(LogManager lm);
}
