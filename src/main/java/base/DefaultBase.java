/*
 * Final subclass of Base whose protected constructor passes null upward.
 */
package base;

import core.Base;

public final class DefaultBase extends Base {

    protected DefaultBase() {
        super(null);
    }
}
