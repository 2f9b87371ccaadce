package stub.backend;

/**
 * Part of the backend stand-in: the launch flow (splash and popup ads, tab bar, versions, notices, module config, push and log upload).
 */
final class LaunchArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}
