package dl.msa;

/**
 * Holds one MsaClient, created when this class is first loaded.
 */
final class ConnectionHolder {
    static MsaClient connection = new MsaClient();
}
