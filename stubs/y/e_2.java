// Stand-in for an R8 enum-ordinal helper: quadrant 1..5 to switch index 0..4.
package y;

public final class e_2 {
    public static int b(int quadrant) {
        return quadrant - 1;
    }
}
