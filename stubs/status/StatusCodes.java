// Stand-in for the vendor client SDK's status messages.
package status;

public final class StatusCodes {
    public static String getStatusMessage(int code) {
        switch (code) {
            case -1:
                return "UNKNOWN";
            case 0:
                return "SUCCESS";
            default:
                return "ERROR_" + code;
        }
    }
}
