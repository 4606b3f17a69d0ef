// Stand-in for Google Mobile Ads' AdRequest under the obfuscated name the code uses (m6.c_2),
// made from its builder (m6.c_2.a_2); it carries nothing.
package m6;

public class c_2 {

    public c_2(a_2 builder) {
    }

    public static class a_2 {
    }
}
