/*
 * Checks that the header lists the fixed libraries and then the registry's, as name/version joined
 * by spaces. It must read the registry on each call, so a library added later appears in the next
 * result.
 */
package libversion;

import static org.junit.Assert.assertEquals;

import java.util.LinkedHashSet;
import java.util.Set;
import org.junit.Test;

public class LibraryVersionHeaderTest {

    @Test
    public void headerIsFixedPartPlusRegisteredLibraries() {
        Set<LibraryVersion> fixed = new LinkedHashSet<>();
        fixed.add(new LibraryVersion("a", "1"));
        fixed.add(new LibraryVersion("b", "2"));
        LibraryVersionRegistry registry = new LibraryVersionRegistry();
        LibraryVersionHeader header = new LibraryVersionHeader(fixed, registry);
        assertEquals("a/1 b/2", header.getVersionInfo());
        registry.versions.add(new LibraryVersion("c", "3"));
        assertEquals("a/1 b/2 c/3", header.getVersionInfo());
    }
}
