/*
 * Copies the body of one section of an INI-style text file into a new file, as an OiilQuery driven
 * by named inputs. performQuery reads its four settings through retItem, collects the lines under
 * the header "[SectionName]" and writes them to DestinationPath/DestinationFile. It answers
 * Boolean true only after writing at least one line, and Boolean false on every other outcome.
 */
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.Vector;

import oracle.sysman.oii.oiil.OiilActionInputElement;
import oracle.sysman.oii.oiil.OiilQuery;
import oracle.sysman.oii.oiil.OiilQueryException;
import oracle.sysman.oii.oiix.OiixVectorOps;

public class CreateChildFile implements OiilQuery {
public CreateChildFile() {
}
public Object performQuery(Vector inputs) throws OiilQueryException {
 	String sourceFile = (String)this.retItem(inputs, "SourceFile");
 	String destPath = (String)this.retItem(inputs, "DestinationPath");
 	String destFile = (String)this.retItem(inputs, "DestinationFile");
 	String section = (String)this.retItem(inputs, "SectionName");

 	try {
 		File srcFile = new File(sourceFile);
 		if (!srcFile.exists()) {
 			return new Boolean(false);
 		}
 		if (!srcFile.canRead()) {
 			return new Boolean(false);
 		}
 		BufferedReader in = new BufferedReader (new FileReader(sourceFile));
 		Vector lines = new Vector();
 		String line = null;
 		boolean anotherSectionFlag = false;
 		boolean foundSectionHeader = false;
 		if (in != null) {
 			// Copying starts on the line after the header, since the header test runs after the
 			// copy test, and it stops for good at the next line starting with "["; lines starting
 			// with ";" are dropped and blank lines are kept. Example for section "system": the
 			// lines "[system]", "port=1", ";note", "[web]", "x=2" keep only "port=1".
 			while ((line = in.readLine()) != null) {
 				if (foundSectionHeader && !anotherSectionFlag) {
					if (!line.startsWith("[")) {
						if (!line.startsWith(";")) {
 							lines.addElement(line);
						}
 					}
 					else {
 						//found another section header
 						anotherSectionFlag=true;
					}
 				}
 				// The header must match the whole line ignoring case, so "[SYSTEM]" matches
 				// section "system" but "[system] " with a trailing space does not.
 				if (line.equalsIgnoreCase(new StringBuffer("[").append(section).append("]").toString())) {
 					foundSectionHeader = true;
 				}
 			}
 		}
 		in.close();
 		if (lines.size()==0) {
 			return new Boolean(false);
 		}
 		//Make Destination Path if it does not exist
 		File dstPath = new File(destPath);
 		if (!dstPath.exists()) {
 			dstPath.mkdirs();
 		}
 		String childFile = new StringBuffer(String.valueOf(dstPath)).append("/").append(destFile).toString();
 		// Opening with append false replaces any existing destination file.
 		PrintWriter out = new PrintWriter(new BufferedWriter(new FileWriter(childFile, false)), true);
 		for (int i=0;i<lines.size();i++) {
 			out.println(lines.elementAt(i));
 		}
 		out.close();
 		return new Boolean(true);
 	}
 	catch (Exception e1) {
 		System.out.println(e1);
 		return new Boolean(false);
 	}
 }

 /**
  * Returns the object of the input element at the index OiixVectorOps.vectIndexOf gives for param,
  * or null when it gives -1.
  */
 Object retItem(Vector inputs,String param) {
 	int pos = OiixVectorOps.vectIndexOf(inputs,param);
 	if ( pos == -1 ) {
 		return null;
 	}
 	OiilActionInputElement aie = (OiilActionInputElement)inputs.elementAt(pos);
 	return aie.getObject();
 }

 // This provides a way to test the Query outside of the framework.
 public static void main(String [] args) {
 	CreateChildFile ccf = new CreateChildFile();
 	Vector inputs = new Vector();
 	inputs.addElement(new OiilActionInputElement("SourceFile","c:/ab/test/portlist.ini"));
 	inputs.addElement(new OiilActionInputElement("DestinationPath","c:\\ab\\test\\chk\\"));
 	inputs.addElement(new OiilActionInputElement("DestinationFile","dest.ini"));
 	inputs.addElement(new OiilActionInputElement("SectionName","system"));
 	try {
 		System.out.println(new StringBuffer("return value : ").append(ccf.performQuery(inputs)).toString());
 	}
 	catch (Exception e1) {
 		System.out.println(e1.toString());
 	}
 }
}
