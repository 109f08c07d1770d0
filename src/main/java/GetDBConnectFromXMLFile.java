/*
 * Reads the DBConnect value for a schema from an XML file as an OiilQuery. performQuery takes File
 * and SchemaName through retItem, checks the file, and hands the search to DOMXPathQuery,
 * returning its string, or null when nothing matched or the parse failed. A file that is missing
 * or unreadable becomes an OiilQueryException whose message comes from a resource string with %1%
 * set to the file name.
 */
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixInstantiateString;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class GetDBConnectFromXMLFile implements OiilQuery {
    public Object performQuery(Vector inputs) throws OiilQueryException {
	String result = null;

	String fileName = (String)retItem(inputs, "File");
	String schemaName = (String)retItem(inputs, "SchemaName");

	try {

		File f_fileName = new File(fileName);
		// Existence and readability are checked first, so a bad path is reported through the
		// FileNotFoundException branch instead of as a parse error that DOMXPathQuery would only
		// print.
		if (!f_fileName.exists() || !f_fileName.canRead()) {
		   throw new FileNotFoundException();
		}

		DOMXPathQuery dq = new DOMXPathQuery(fileName,schemaName);
		result = dq.performXPathQuery();
	} catch (FileNotFoundException ioe) {
		String variables [] = new String[1];
		String values [] = new String[1];
		variables[0] = "%1%";
		values[0] = fileName;
		String exName = "FileNotFoundException";
		// The message text is looked up under FileNotFoundException_desc and passed to
		// OiixInstantiateString.processString with variable %1% and the file name as its value.
		String errString = OiJarResourceLoader.getString("FileNotFoundException_desc");
		String exString = OiixInstantiateString.processString(errString,variables,values);
		throw new OiilQueryException(exName,exString);
	} catch (IOException ioe) {
		String variables [] = new String[1];
		String values [] = new String[1];
		variables[0] = "%1%";
		values[0] = fileName;
		String exName = "IOException";
		String errString = OiJarResourceLoader.getString("IOException_desc");
		String exString = OiixInstantiateString.processString(errString,variables,values);
		throw new OiilQueryException(exName,exString);
	}
	return result;
    }

    Object retItem(Vector inputs,String param)
    {
	// Same lookup as the other queries: a result of -1 from OiixVectorOps.vectIndexOf yields null.
	int pos = OiixVectorOps.vectIndexOf(inputs,param);
	if( pos == -1 )
	    return null;

	OiilActionInputElement aie;
	aie = (OiilActionInputElement)inputs.elementAt(pos);
	return aie.getObject();
    }
	public static void main(String args[])
	{
		GetDBConnectFromXMLFile obj = new GetDBConnectFromXMLFile();
		Vector inputs = new Vector();

		String file = "c:\\source\\misc\\xmlqry\\iasschema.xml";
		String schemaName = "dcm";

		inputs.addElement(new OiilActionInputElement("File",file));
		inputs.addElement(new OiilActionInputElement("SchemaName",schemaName));

		try {
			String retVal = (String)obj.performQuery(inputs);
			System.out.println(new StringBuffer("Return value : ").append(retVal).toString());
		}
		catch(Exception e)
		{
			System.out.println(e.toString());
		}
	}

}
