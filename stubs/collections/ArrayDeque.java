// Stand-in for kotlin.collections.ArrayDeque.
package collections;

public class ArrayDeque extends java.util.ArrayDeque<Object> {
}
