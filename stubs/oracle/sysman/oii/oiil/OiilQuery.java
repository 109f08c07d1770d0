// Stand-in for Oracle Universal Installer's custom query interface: the installer is not to be had.
package oracle.sysman.oii.oiil;

import java.util.Vector;

public interface OiilQuery {
    Object performQuery(Vector inputs) throws OiilQueryException;
}
