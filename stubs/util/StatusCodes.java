// Stand-in for Play asset delivery's internal status checks: completed (4), failed (5) and
// canceled (6) are final.
package util;

public final class StatusCodes {
    public static boolean isFinished(int status) {
        return status == 4 || status == 5 || status == 6;
    }
}
