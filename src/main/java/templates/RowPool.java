/*
 * Holds the template strings as given; the list is stored without copying or validation.
 */
package templates;

import java.util.List;

/** A set of 90-ball card templates, each 27 digits (9 columns of 3), 1 where a number goes. */
public final class RowPool {
    public final List<String> rows;

    public RowPool(List<String> rows) {
        this.rows = rows;
    }
}
