// Stand-in for androidx.collection.SimpleArrayMap (compile-only: DisplayUpdateListener's font-request kind, which nothing creates).
package collection;

import java.util.HashMap;

public class SmallMap extends HashMap<Object, Object> {
}
