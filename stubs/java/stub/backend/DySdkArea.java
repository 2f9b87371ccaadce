package stub.backend;

/**
 * Part of the backend stand-in: the dysdk ride-code SDK's own hosts (hot update bundles, monitor events, log upload).
 */
final class DySdkArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}
