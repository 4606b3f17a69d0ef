// Stand-in for the vendor client SDK's task handed back to a request's listeners.
package task;

public class Task<T> {
}
