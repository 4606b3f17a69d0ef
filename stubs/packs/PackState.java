// Stand-in for Play asset delivery's internal pack state: its extraction session and status.
package packs;

public final class PackState {
    public final Session session;

    public PackState(int status) {
        this.session = new Session(status);
    }

    public static final class Session {
        public int status;

        public Session(int status) {
            this.status = status;
        }
    }
}
