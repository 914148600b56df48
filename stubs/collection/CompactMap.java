// Stand-in for androidx.collection.ArrayMap (compile-only: AnimatorAdapter's transition mode, which nothing creates).
package collection;

import java.util.HashMap;

public class CompactMap extends HashMap<Object, Object> {
}
