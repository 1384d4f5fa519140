/*
 * Builds a space-separated "name/version" string. The constructor joins a fixed set of versions
 * once. getVersionInfo then appends whatever the shared registry holds at call time. It reads the
 * registry's versions set while locking on that set, so libraries registered later appear without
 * rebuilding the header.
 */
package libversion;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

/**
 * Joins library names and versions into a single version string.
 */

public final class LibraryVersionHeader {
    public final String versionString;
    public final LibraryVersionRegistry source;

    public LibraryVersionHeader(Set<LibraryVersion> libraries, LibraryVersionRegistry source) {
        this.versionString = joinVersions(libraries);
        this.source = source;
    }

    /**
     * Example: {a/1, b/2} gives "a/1 b/2". The space is added only while another element follows,
     * so there is no trailing space, and an empty set gives "". Order follows the set's iterator.
     */
    public static String joinVersions(Set<LibraryVersion> libraries) {
        StringBuilder versionString = new StringBuilder();
        Iterator<LibraryVersion> iter = libraries.iterator();
        while (iter.hasNext()) {
            LibraryVersion version = iter.next();
            versionString.append(version.libraryName);
            versionString.append('/');
            versionString.append(version.version);
            if(iter.hasNext()) {
                versionString.append(' ');
            }
        }
        return versionString.toString();
    }

    public final String getVersionInfo() {
        Set<LibraryVersion> registered;
        synchronized (source.versions) {
            registered = Collections.unmodifiableSet(source.versions);
        }
        // With nothing registered, the fixed string is returned as is, so no dangling space is
        // appended.
        if (registered.isEmpty()) {
            return this.versionString;
        }
        StringBuilder builder = new StringBuilder().append(this.versionString).append(' ');
        Set<LibraryVersion> registeredAgain;
        synchronized (source.versions) {
            registeredAgain = Collections.unmodifiableSet(source.versions);
        }
        return builder.append(joinVersions(registeredAgain)).toString();
    }
}
