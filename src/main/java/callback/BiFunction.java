/*
 * Callback contract taking two objects and returning one object.
 */
package callback;

public interface BiFunction {

    Object invoke(Object p1, Object p2);
}
