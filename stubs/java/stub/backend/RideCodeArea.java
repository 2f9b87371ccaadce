package stub.backend;

/**
 * Part of the backend stand-in: the ride-code server (session auth, QR auth, rules, regions, online codes) that the ride-code SDKs call.
 */
final class RideCodeArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}
