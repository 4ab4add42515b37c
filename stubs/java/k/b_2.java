// Stand-in for the host library's click target.
package k;

public abstract class b_2 {
    public abstract void b();
}
