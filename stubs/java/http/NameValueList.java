package http;

import java.util.Arrays;
import java.util.List;

/** Stand-in for the HTTP client's header list: names and values, alternating. */
public final class NameValueList {

    public final List<String> namesAndValues;

    public NameValueList(String... namesAndValues) {
        this.namesAndValues = Arrays.asList(namesAndValues);
    }
}
