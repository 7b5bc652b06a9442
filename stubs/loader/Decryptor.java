// Stand-in for the decryptor of the app's hidden frame list. The list is hidden data that is not
// decoded here, so every call refuses; MainActivity then falls back to no template.
package loader;

public class Decryptor {
    public static String decrypt(String key, String data) throws Exception {
        throw new UnsupportedOperationException("The frame list is hidden data and is not decoded");
    }
}
