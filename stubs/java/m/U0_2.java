// Stand-in for the host library's toolbar menu presenter; g is the expanded item.
package m;

public class U0_2 {
    public l.n_2 g;
}
