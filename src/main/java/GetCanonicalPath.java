/*
 * Resolves the Path input to its canonical form as an OiilQuery: performQuery reads Path through
 * retItem and returns File.getCanonicalPath for a path that exists, and throws OiilQueryException
 * otherwise.
 */
import java.io.File;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetCanonicalPath implements OiilQuery {
    public GetCanonicalPath() {
    }

    public Object performQuery(Vector inputs) throws OiilQueryException {
        String filePath = (String)this.retItem(inputs, "Path");
        String canonicalFilePath = null;

        try {
            File f = new File(filePath);
            if (f.exists())
            {
                canonicalFilePath =  f.getCanonicalPath();
                return canonicalFilePath;
            }
            else
            {
                throw new OiilQueryException("InvalidInputException_name", "Entered Path doesn't exists");

            }
        } catch (Exception e1) {
            throw new OiilQueryException("InvalidInputException_name", "Entered Path doesn't exists");

        }
    }

    /**
     * Returns the object of the input element at the index OiixVectorOps.vectIndexOf reports for
     * param, or null for -1.
     */
    Object retItem(Vector inputs, String param) {
        int pos = OiixVectorOps.vectIndexOf(inputs, param);
        if (pos == -1) {
            return null;
        }
        OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
        return aie.getObject();
    }

    public static void main(String[] args) {
        Vector v = new Vector();
        v.add(new OiilActionInputElement("Path", "c:/JK1.3.1_0"));
        GetCanonicalPath gcp = new GetCanonicalPath();
        try {
            System.out.println(new StringBuffer("return value from the query:").append(gcp.performQuery(v)).toString());
        }
        catch(Exception e1)
        {
            System.out.println("The FilePath doesn't exists");
        }

    }
}
