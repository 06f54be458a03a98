/*
 * Holds one MsaClient, created when this class is first loaded, in a package-private static field.
 */
package dl.msa;

final class ConnectionHolder {
    static MsaClient client = new MsaClient();
}
