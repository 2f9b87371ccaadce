package stub.backend;

/**
 * Part of the backend stand-in: accounts (register, log in, passwords, fingerprint, profile, third-party login).
 */
final class AccountArea implements Area {

    @Override
    public void register(Routes routes) {
    }
}
