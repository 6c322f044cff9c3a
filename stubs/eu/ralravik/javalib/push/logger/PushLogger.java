// Stand-in for the maker's javalib, which no registry serves.
package eu.ralravik.javalib.push.logger;

import java.util.ArrayList;
import java.util.List;

public class PushLogger {

    private final List<String> messages = new ArrayList<>();

    public void log(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }
}
