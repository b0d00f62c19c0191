// Stand-in for androidx.databinding's IncludedLayouts: per bound view, the names, slots and layout ids it includes.
package a2;

public final class e_2 {
    public final String[][] f;
    public final int[][] g_2;
    public final int[][] h;

    public e_2(int size) {
        f = new String[size][];
        g_2 = new int[size][];
        h = new int[size][];
    }
}
