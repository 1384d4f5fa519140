package libversion;

import java.util.HashSet;
import java.util.Set;

/**
 * The libraries registered at run time; LibraryVersionHeader appends them to its fixed part.
 */
public final class LibraryVersionRegistry {

    public final Set<LibraryVersion> versions = new HashSet<>();
}
