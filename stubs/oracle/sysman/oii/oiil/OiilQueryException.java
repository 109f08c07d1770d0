// Stand-in for Oracle Universal Installer's query exception: the description is its message.
package oracle.sysman.oii.oiil;

public class OiilQueryException extends Exception {
    public OiilQueryException(String name, String description) {
        super(description);
    }
}
