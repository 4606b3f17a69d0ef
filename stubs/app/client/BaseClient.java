// Stand-in for the vendor client SDK's base client: the callback it tells of a failed connection.
package app.client;

public class BaseClient implements Api.ClientRequirement {
    public ClientCallback clientCallback;
}
