/*
 * Renders a PushLogger's messages as one string for the debug report.
 */
package eu.ralravik.RalraVik_cz.push;

import eu.ralravik.javalib.push.logger.PushLogger;

public class PushLoggerFactory {

    /**
     * The logged push messages, one a line.
     */
    public static String dump(PushLogger pushLogger) {
        // Joins without a trailing newline: the messages "first push" and "second push" give
        // "first push\nsecond push".
        return String.join("\n", pushLogger.getMessages());
    }
}
