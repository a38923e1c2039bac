/*
 * Static forwarders to RowSortedTable.rowMap() and rowKeySet(), with the table passed first;
 * results come straight from the table.
 */
package app.google.guava.collect;

import com.google.common.collect.RowSortedTable;

import java.util.Map;
import java.util.Set;

public final class RowSortedTableBridge {
    public static Map rowMap(RowSortedTable this_){
        return this_.rowMap();
    }
    public static Set rowKeySet(RowSortedTable this_){
        return this_.rowKeySet();
    }
}
