// Stand-in for Google Ad Manager's AdManagerAdRequest under the obfuscated name the code uses
// (n6.a_2), made from its builder (n6.a_2.a_3); it carries nothing.
package n6;

public class a_2 {

    public a_2(a_3 builder) {
    }

    public static class a_3 {
    }
}
