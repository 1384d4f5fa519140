/*
 * Callback contract producing an object on request, with no arguments.
 */
package callback;

public interface Supplier {

    Object get();
}
